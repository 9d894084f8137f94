/*
 * A fresh ResultFragment is given the intent and a ReplaySubject, then added, and its onCreate
 * launches the intent. Its onActivityResult pushes the outcome into the subject and removes the
 * fragment. The returned Observable mirrors the subject, and the replay lets a subscriber that
 * arrives after the result still get it.
 */
package com.ralvadex.libcommon.tools;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Intent;

import io.reactivex.Observable;
import io.reactivex.subjects.ReplaySubject;

/**
 * Starts an activity for its result from any activity, through a headless fragment: the stream
 * gives the result's data (an empty intent when there is none) once the started screen closes
 * with RESULT_OK, and ends empty when it closes otherwise.
 */
public class ActivityResultHelper {
    private static final String TAG = "ActivityResultHelper";
    private static final int REQUEST_CODE = 0x5254;

    public static Observable<Intent> startForResult(Activity activity, Intent intent) {
        final ReplaySubject<Intent> subject = ReplaySubject.create();
        FragmentManager manager = activity.getFragmentManager();
        ResultFragment fragment = new ResultFragment();
        fragment.subject = subject;
        fragment.intent = intent;
        manager.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
        // Running the transaction now makes the fragment's onCreate launch the intent during this
        // call.
        manager.executePendingTransactions();
        return Observable.create((io.reactivex.ObservableOnSubscribe<Intent>) emitter -> subject.subscribe(
                emitter::onNext, emitter::onError, emitter::onComplete));
    }

    public static class ResultFragment extends Fragment {
        ReplaySubject<Intent> subject;
        Intent intent;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // When the system recreates the fragment, both fields are unset, so nothing is
            // launched again.
            if (intent != null) {
                startActivityForResult(intent, REQUEST_CODE);
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            // A fixed request code keeps results of other requests from this fragment out of the
            // stream. Once the fields are unset, any result is dropped.
            if (requestCode != REQUEST_CODE || subject == null) {
                return;
            }
            // Any other result code completes the stream without an item.
            if (resultCode == Activity.RESULT_OK) {
                subject.onNext(data != null ? data : new Intent());
            }
            subject.onComplete();
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
