package com.drarono.autofast;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralvadex.libcommon.services.ServiceLocator;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import static android.os.Looper.getMainLooper;

/**
 * The start command (see README): runs the app under Robolectric, its host. Not a test of its own:
 * surefire runs it only when asked by name (-Dtest=Launcher).
 *
 * <p>Options, as system properties: activity (a class of the manifest, opened after the app has
 * started; the launcher activity when unset), extras (KEY=VALUE,...; KEY:int, KEY:long, KEY:bool
 * for other types than a string), taps (view id names, tapped one after another; ID=TEXT types
 * TEXT into that view instead; ID#N taps the Nth view, from 0, with that id; an open popup's views
 * come first; a request to another app is printed and the screen stays; pick=FILE answers the latest
 * such request with that file), newsTab (true: after the start, the news module's main tab in a plain host activity,
 * as a hosting app shows it), server (a folder whose files answer the app's requests by path), out
 * (the folder for the pictures, target/screens), wait (milliseconds to let requests and the main
 * thread settle after each step, 1500).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Launcher {

    private static MockWebServer server;
    private int step;
    private int toasts;

    @BeforeClass
    public static void startServer() throws IOException {
        final String folder = System.getProperty("server");
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                int query = path.indexOf('?');
                if (query >= 0) {
                    path = path.substring(0, query);
                }
                File file = folder == null ? null : new File(folder, path);
                System.out.println("[server] " + request.getMethod() + " " + request.getPath()
                        + (file != null && file.isFile() ? " -> " + file : " -> 404"));
                if (file == null || !file.isFile()) {
                    return new MockResponse().setResponseCode(404);
                }
                try {
                    return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8")
                            .setBody(new Buffer().write(Files.readAllBytes(file.toPath())));
                } catch (IOException e) {
                    return new MockResponse().setResponseCode(500);
                }
            }
        });
        server.start();
        System.setProperty("app.server", server.url("/").toString());
    }

    @AfterClass
    public static void stopServer() throws IOException {
        server.shutdown();
        System.clearProperty("app.server");
    }

    @Test
    public void run() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        String activity = System.getProperty("activity");
        Activity current;
        if (Boolean.getBoolean("newsTab")) {
            // The host's part: the splash sets the app up and its hand-on to MainActivity is
            // dropped; the news module's tab fragment, from its service as the app hands it
            // out, is shown in a plain activity with a container.
            Robolectric.buildActivity(SplashActivity.class, launch).setup();
            settle();
            Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            FrameLayout container = new FrameLayout(host);
            container.setId(View.generateViewId());
            host.setContentView(container);
            host.getSupportFragmentManager().beginTransaction().add(container.getId(),
                    ServiceLocator.getNewsService().getMainTabController().getTabFragment()).commitNow();
            settle();
            show(host);
            current = host;
        } else if (activity == null || activity.isEmpty()) {
            current = start(launch);
        } else {
            // The app starts as it always does (the launcher's splash sets the app up), then the
            // asked activity opens.
            Robolectric.buildActivity(SplashActivity.class, launch).setup();
            settle();
            Intent intent = new Intent();
            intent.setClassName(RuntimeEnvironment.getApplication(), activity);
            putExtras(intent, System.getProperty("extras", ""));
            current = start(intent);
        }
        Deque<Activity> opened = new ArrayDeque<>();
        Deque<ShadowActivity.IntentForResult> requests = new ArrayDeque<>();
        // The latest request to another app (the phone's picker), and the screen that made it.
        ShadowActivity.IntentForResult outside = null;
        Activity asker = null;
        for (String tap : System.getProperty("taps", "").split(",")) {
            if (tap.trim().isEmpty()) {
                continue;
            }
            // ID=TEXT types TEXT into that view instead of tapping it.
            int eq = tap.indexOf('=');
            String name = (eq < 0 ? tap : tap.substring(0, eq)).trim();
            if (name.equals("pick") && eq > 0) {
                // pick=FILE: the other app answers the latest request with that file, as the
                // phone's gallery does.
                File file = new File(tap.substring(eq + 1).trim()).getAbsoluteFile();
                if (outside == null) {
                    System.out.println("[pick] no request to another app to answer");
                    continue;
                }
                System.out.println("[pick] " + file);
                Shadows.shadowOf(asker).receiveResult(outside.intent, Activity.RESULT_OK,
                        new Intent().setData(Uri.fromFile(file)));
                outside = null;
                settle();
                show(current);
                continue;
            }
            // ID#N: the Nth view with that id (the tabs of a strip share one); an open popup's first.
            int hash = name.indexOf('#');
            int id = current.getResources().getIdentifier(hash < 0 ? name : name.substring(0, hash), "id",
                    current.getPackageName());
            List<View> found = new ArrayList<>();
            if (id != 0 && popup(current) != null) {
                findAll(popup(current).getContentView(), id, found);
            }
            if (id != 0) {
                findAll(current.getWindow().getDecorView(), id, found);
            }
            int index = hash < 0 ? 0 : Integer.parseInt(name.substring(hash + 1));
            View view = found.size() > index ? found.get(index) : null;
            if (view == null) {
                System.out.println("[tap] no view with id " + name + " on " + current.getClass().getName());
                continue;
            }
            if (eq < 0) {
                System.out.println("[tap] " + name);
                // As a finger does: a tap on a view that takes no clicks (a row's text) reaches
                // the nearest one around it that does.
                while (!view.isClickable() && view.getParent() instanceof View) {
                    view = (View) view.getParent();
                }
                view.performClick();
            } else {
                System.out.println("[type] " + name + " = " + tap.substring(eq + 1));
                ((TextView) view).setText(tap.substring(eq + 1));
            }
            settle();
            Intent next = Shadows.shadowOf(current).getNextStartedActivity();
            if (next != null && outside(next)) {
                // Another app (a picker, the dialler, the share sheet, a browser) isn't run: what
                // was asked is printed and the screen stays.
                System.out.println("[outside] " + next);
                outside = Shadows.shadowOf(current).getNextStartedActivityForResult();
                asker = current;
                show(current);
            } else if (next != null) {
                opened.push(current);
                requests.push(Shadows.shadowOf(current).getNextStartedActivityForResult());
                current = start(next);
            } else {
                show(current);
                // A screen that closed hands back to the one it was opened from, with its result
                // if that one asked for it.
                while (current.isFinishing() && !opened.isEmpty()) {
                    Activity closed = current;
                    current = opened.pop();
                    ShadowActivity.IntentForResult request = requests.pop();
                    if (request.requestCode >= 0) {
                        Shadows.shadowOf(current).receiveResult(request.intent,
                                Shadows.shadowOf(closed).getResultCode(), Shadows.shadowOf(closed).getResultIntent());
                        settle();
                    }
                    show(current);
                }
            }
        }
    }

    private Activity start(Intent intent) throws Exception {
        ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                .getActivityInfo(intent.getComponent(), PackageManager.GET_META_DATA);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(info.name);
        System.out.println("[start] " + type.getName() + " " + intent.getExtras());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        show(activity);
        // A screen that hands on to another and closes itself (the splash) is followed.
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        if (activity.isFinishing() && next != null && !outside(next)) {
            return start(next);
        }
        return activity;
    }

    private static boolean outside(Intent intent) {
        return intent.getComponent() == null
                || !intent.getComponent().getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName());
    }

    private void settle() throws InterruptedException {
        long end = System.currentTimeMillis() + Long.getLong("wait", 1500L);
        do {
            // The app's clock goes on as the user waits (a tap guard drops taps 500 ms apart).
            Shadows.shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        } while (System.currentTimeMillis() < end);
        Shadows.shadowOf(getMainLooper()).idle();
    }

    private void show(Activity activity) throws IOException {
        View decor = activity.getWindow().getDecorView();
        File out = new File(System.getProperty("out", "target/screens"));
        out.mkdirs();
        File png = new File(out, String.format("%02d-%s.png", step++, activity.getClass().getSimpleName()));
        draw(decor, png, Color.WHITE);
        List<String> texts = new ArrayList<>();
        collectTexts(decor, texts);
        System.out.println("[screen] " + png + " (" + activity.getClass().getName()
                + (activity.isFinishing() ? ", closed" : "") + ")");
        CharSequence toast = ShadowToast.getTextOfLatestToast();
        if (toast != null && ShadowToast.shownToastCount() > toasts) {
            System.out.println("[toast] " + toast);
        }
        toasts = ShadowToast.shownToastCount();
        for (String text : texts) {
            System.out.println("[text] " + text);
        }
        if (popup(activity) != null) {
            View root = popup(activity).getContentView().getRootView();
            png = new File(out, String.format("%02d-popup.png", step++));
            draw(root, png, Color.TRANSPARENT);
            texts.clear();
            collectTexts(root, texts);
            System.out.println("[popup] " + png);
            for (String text : texts) {
                System.out.println("[text] " + text);
            }
        }
    }

    private static void draw(View view, File png, int background) throws IOException {
        if (view.getWidth() > 0 && view.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(background);
            view.draw(new Canvas(bitmap));
            try (FileOutputStream stream = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            }
        }
    }

    /**
     * The popup window that the screen shows over itself, if one is open.
     */
    private static PopupWindow popup(Activity activity) {
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup != null && popup.isShowing() && popup.getContentView().getContext() == activity ? popup : null;
    }

    private static void findAll(View view, int id, List<View> found) {
        if (view.getId() == id) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                findAll(((ViewGroup) view).getChildAt(i), id, found);
            }
        }
    }

    private static void collectTexts(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }

    /**
     * KEY=VALUE pairs: a string, or of the type that the key names: KEY:int, KEY:long, KEY:bool.
     */
    private static void putExtras(Intent intent, String extras) {
        for (String pair : extras.split(",")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) {
                continue;
            }
            String key = pair.substring(0, eq).trim();
            String value = pair.substring(eq + 1).trim();
            if (key.endsWith(":int")) {
                intent.putExtra(key.substring(0, key.length() - 4), Integer.parseInt(value));
            } else if (key.endsWith(":long")) {
                intent.putExtra(key.substring(0, key.length() - 5), Long.parseLong(value));
            } else if (key.endsWith(":bool")) {
                intent.putExtra(key.substring(0, key.length() - 5), Boolean.parseBoolean(value));
            } else {
                intent.putExtra(key, value);
            }
        }
    }
}
