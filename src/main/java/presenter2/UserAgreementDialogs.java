/*
 * Shows the user-agreement and privacy dialogs and records the user's choice. The choice is kept
 * under one boolean key in BundleBuilder storage: showAgreementWithCallback writes it from its
 * buttons, and needsAgreement reads it. showPrivacyDialog and its follow-up quit dialog do not
 * write it. Instead they report to the static AgreementListener, and only while agreeEnabled is
 * true.
 */
package presenter2;

import android.app.Activity;
import android.app.Dialog;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.ralvadex.libcommon.tools.BundleBuilder;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.Router2;
import com.ralvadex.libcommon.widgets.dialog.DialogBuilder;
import com.ralvadex.libcommon.widgets.dialog.DialogButton;
import com.ralvadex.libcommon.widgets.dialog.DialogClickListener;
import com.drarono.autoeasy.module.login.R;
import com.drarono.autoeasy.module.login.activity.YcSecretActivityActivity;

public class UserAgreementDialogs {
    /**
     * The default listener does nothing with either event until setListener replaces it.
     */
    static AgreementListener listener = new AgreementListener() {
        @Override
        public void onAgree() {

        }

        @Override
        public void onRefuse() {

        }
    };

    private static final String AGREE_KEY = "agreeUserAgreement";

    /**
     * Gates the listener calls in showPrivacyDialog and showQuitDialog; when false, those buttons
     * only dismiss. showAgreementWithCallback does not read it.
     */
    private static boolean agreeEnabled = true;

    private static boolean disagreed = false;

    public static boolean needsAgreement() {
        // A missing key reads as true, so agreement is needed only after false was stored, for
        // example by tapping 不同意 in showAgreementWithCallback.
        disagreed = !BundleBuilder.getInstance().getBoolean(AGREE_KEY, true);
        return disagreed;
    }

    public static void setAgreed(boolean agreed) {
        BundleBuilder.getInstance().putBoolean(AGREE_KEY, agreed);
    }

    public static void setListener(AgreementListener l) {
        listener = l;
    }

    public static void showAgreement(Activity activity) {
        // showAgreement and showAgreementDialog both show the same dialog with no callback, so
        // agreeing there only stores the flag.
        UserAgreementDialogs.showAgreementWithCallback(activity, null);
    }

    public static void showAgreementDialog(Activity activity) {
        UserAgreementDialogs.showAgreementWithCallback(activity, null);
    }

    public static void setButtonsEnabled(boolean enabled) {
        agreeEnabled = enabled;
    }

    public static void showPrivacyDialog(Activity activity) {
        View agreeView = createAgreementView(activity);
        TextView protocolTextView = (TextView) agreeView.findViewById(R.id.tv_protocol);
        protocolTextView.setText(Html.fromHtml("你可以查看完整版<font color='#3377ff'><u>隐私政策</u></font>"));
        // The protocol link opens YcSecretActivityActivity for the full privacy text.
        protocolTextView.setOnClickListener((v) -> {
            YcSecretActivityActivity.start(activity);
        });

        Dialog dialog = ViewDialogFactory.newBuilder()
                .setTitle(ResourceUtils.getString(R.string.login_argeement_title))
                .setContentView(agreeView)
                .setButtons(new DialogButton() {
                    @Override
                    public String text() {
                        return "不同意";
                    }

                    @Override
                    public DialogClickListener clickListener() {
                        return new DialogClickListener() {
                            @Override
                            public void onClick(Dialog dialog) {
                                // Refusing does not end the flow: this dialog closes and
                                // showQuitDialog offers one more chance to agree or exit.
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                                showQuitDialog(activity);
                            }
                        };
                    }
                }, new DialogButton() {
                    @Override
                    public String text() {
                        return "同意";
                    }

                    @Override
                    public DialogClickListener clickListener() {
                        return new DialogClickListener() {
                            @Override
                            public void onClick(Dialog dialog) {
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                                // Agreeing here is not stored with setAgreed; only the listener
                                // hears it.
                                if (agreeEnabled) {
                                    listener.onAgree();
                                }
                            }
                        };
                    }
                })
                .build(activity);

        // Not cancelable, so back or outside taps cannot close it and the user must pick a button.
        dialog.setCancelable(false);
        dialog.show();
    }

    public static void showAgreementWithCallback(final Activity activity, final ClickCallback callback) {
        View agreeView = createAgreementView(activity);
        TextView protocolTextView = (TextView) agreeView.findViewById(R.id.tv_protocol);
        protocolTextView.setText(Html.fromHtml("你可以查看完整版<font color='#3377ff'><u>隐私政策</u></font>"));
        protocolTextView.setOnClickListener((v) -> {
            // Routes to a web view page for the policy instead of the in-app activity used by
            // showPrivacyDialog.
            Router2.build("ralvadex.yicheapp://drarono.app/comm.webview?url=http://policy.example/").go(activity);
        });
        ViewDialogFactory.newBuilder().setTitle(ResourceUtils.getString(R.string.login_argeement_title))
                .setContentView(agreeView)
                .setButtons(new DialogButton() {
                    @Override
                    public String text() {
                        return "不同意";
                    }

                    @Override
                    public DialogClickListener clickListener() {
                        return new DialogClickListener() {
                            @Override
                            public void onClick(Dialog dialog) {
                                // Refusal stores false, so needsAgreement returns true afterwards;
                                // the callback is not run.
                                setAgreed(false);
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                            }
                        };
                    }
                }, new DialogButton() {
                    @Override
                    public String text() {
                        return "同意";
                    }

                    @Override
                    public DialogClickListener clickListener() {
                        return new DialogClickListener() {
                            @Override
                            public void onClick(Dialog dialog) {
                                // Agreement is stored before dismissing, and the optional callback
                                // runs last.
                                setAgreed(true);
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                                if (callback != null) {
                                    callback.onClick();
                                }
                            }
                        };
                    }
                })
                .build(activity)
                .show();

    }

    /**
     * Last step after refusing the privacy dialog: exit reports onRefuse and agree reports
     * onAgree, each only while agreeEnabled is true, and neither stores the choice. Unlike
     * showPrivacyDialog, it does not call setCancelable.
     */
    private static void showQuitDialog(Activity activity) {
        DialogBuilder.create()
                .setTitle("需同意隐私政策与用户协议才能继续使用购车宝app")
                .setMessage("如果不同意协议，您将无法使用")
                .setButtons(new DialogButton() {
                    @Override
                    public String text() {
                        return "退出";
                    }

                    @Override
                    public DialogClickListener clickListener() {
                        return new DialogClickListener() {
                            @Override
                            public void onClick(Dialog dialog) {
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                                if (agreeEnabled) {
                                    listener.onRefuse();
                                }
                            }
                        };
                    }
                }, new DialogButton() {
                    @Override
                    public String text() {
                        return "同意";
                    }

                    @Override
                    public DialogClickListener clickListener() {
                        return new DialogClickListener() {
                            @Override
                            public void onClick(Dialog dialog) {
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                                if (agreeEnabled) {
                                    listener.onAgree();
                                }
                            }
                        };
                    }
                }).build(activity)
                .show();

    }


    private static View createAgreementView(Activity activity) {
        // Inflates the shared agreement layout with no parent; callers fill its tv_protocol text
        // view.
        final View agreeView = ResourceUtils.inflate(activity, R.layout.login_dialog_agreement, null);
        return agreeView;
    }

    /**
     * Receives the outcome of showPrivacyDialog and showQuitDialog.
     */
    public interface AgreementListener {
        void onAgree();

        void onRefuse();
    }

    /**
     * Optional hook run after the user agrees in showAgreementWithCallback.
     */
    public interface ClickCallback {
        void onClick();
    }

}
