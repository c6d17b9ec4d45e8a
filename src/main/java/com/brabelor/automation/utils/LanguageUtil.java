/*
 * Lets the user pick Marathi or English from a dialog, saves the choice as text in preferences
 * through Utilities, and also shows an exit confirmation dialog. The context and Utilities fields
 * are static, so every constructor and every getInstance call replaces them for all instances, and
 * later dialogs use whichever context was set last. showLanguageSelectionDialog checks the saved
 * choice, saves on tap through onLanguageClicked, and on dismissal may show a toast and notifies
 * the listener. getLanguageSaved maps the saved text back to its index in LanguageItems.
 */
package com.brabelor.automation.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.widget.Toast;

public class LanguageUtil {

    private static final String TAG = "LanguageUtil";
    public static final String MARATHI = "Marathi";
    public static final String ENGLISH = "English";
    /**
     * Static and shared. The constructors assign it through this.context, which still writes the
     * single class-wide field.
     */
    static Context context;
    /**
     * Per instance, and set only by the Activity and Fragment constructors when their argument
     * implements the interface. The instance from getInstance never gets one.
     */
    LanguageSelectionListener languageSelectionListener;
    protected static Utilities mUtilities;
    private static LanguageUtil languageUtil;

    /**
     * Array order defines the indexes used everywhere: 0 is Marathi and 1 is English.
     * getLanguageSaved and onLanguageClicked depend on that order.
     */
    public static final String[] LanguageItems = {
            MARATHI, ENGLISH
    };

    public static String SELECTED_LANGUAGE = "SELECTED_LANGUAGE";

    private LanguageUtil() {
    }

    public LanguageUtil(Context context) {
        this.context = context;
        mUtilities = new Utilities(this.context);
    }

    public LanguageUtil(Activity activity) {
        this.context = activity;
        mUtilities = new Utilities(this.context);
        if (activity instanceof LanguageSelectionListener) {
            this.languageSelectionListener = (LanguageSelectionListener) activity;
        }
    }

    public LanguageUtil(Fragment fragment) {
        this.context = fragment.getActivity();
        mUtilities = new Utilities(context);
        if (fragment instanceof LanguageSelectionListener) {
            this.languageSelectionListener = (LanguageSelectionListener) fragment;
        }
    }

    /**
     * The instance is created once, but init runs on every call, so each call overwrites the
     * static context and Utilities that all instances share.
     */
    public static LanguageUtil getInstance(Context context) {
        if (languageUtil == null) {
            languageUtil = new LanguageUtil();
        }
        init(context);
        return languageUtil;
    }

    private static void init(Context context) {
        LanguageUtil.context = context;
        mUtilities = new Utilities(LanguageUtil.context);
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void showLanguageSelectionDialog(final boolean isFirstTimeSelection) {

        // Single-element arrays let the anonymous listeners write and read values, because
        // captured locals must be effectively final. selectedLangNumber starts at 0.
        final int[] selectedLangNumber = new int[1];
        // The saved index is captured before any tap so the dismiss listener can compare it with
        // the new choice.
        final int[] prevSaveLang = {getLanguageSaved()};
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        alertDialog.setTitle("Select Default Language");

        // The saved index is pre-checked. When nothing is saved it is -1 and no item is checked.
        alertDialog.setSingleChoiceItems(LanguageItems, getLanguageSaved(), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                selectedLangNumber[0] = which;
                onLanguageClicked(which);
                // Dismissing fires the dismiss listener below, which handles the toast and the
                // refresh callback.
                dialog.dismiss();
                dialog.cancel();
            }
        });

        alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
            }
        });

        alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                try {
                    // The toast appears only outside first-time selection, once a language is
                    // saved, and when the index changed. For example, saved English (1) then
                    // tapping Marathi (0) gives 1 != 0, so the toast shows.
                    if (!isFirstTimeSelection && getLanguageSaved() != -1) {
                        if (prevSaveLang[0] != selectedLangNumber[0]) {
                            Toast.makeText(context, "Language changed successfully !", Toast.LENGTH_SHORT).show();
                        }
                    }
                    // The callback runs on every dismissal, first-time selection included, so the
                    // host can redraw with the new language.
                    if (languageSelectionListener != null) {
                        languageSelectionListener.refreshOnLanguageSelect();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.d(TAG, "onDismiss: " + e.getMessage());
                }
            }
        });
        // With cancelable false, back and outside touches do not close the dialog, so the only way
        // out is tapping an item.
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    public interface LanguageSelectionListener {
        void refreshOnLanguageSelect();
    }

    public int getLanguageSaved() {
        // Returns -1 when the preference is empty or matches no item. The match ignores case, so a
        // saved "english" gives 1.
        int langValue = -1;

        String prefLang = mUtilities.getFromPreferencesString(SELECTED_LANGUAGE, "");

        int i = 0;
        for (String Lang : LanguageItems) {
            if (Lang.equalsIgnoreCase(prefLang)) {
                langValue = i;
                break;
            }
            i++;
        }

        return langValue;
    }

    public String getLanguageSavedName() {
        return mUtilities.getFromPreferencesString(SELECTED_LANGUAGE, "");
    }

    /**
     * Index 0 saves Marathi and 1 saves English. Any other index without a case leaves the
     * preference as it was.
     */
    public void onLanguageClicked(int which) {
        switch (which) {
            case 0:
                saveSelectedLanguage(LanguageItems[0]);
                break;
            case 1:
                saveSelectedLanguage(LanguageItems[1]);
                break;
            case 2:
                saveSelectedLanguage(LanguageItems[2]);
                break;
        }
    }

    private void saveSelectedLanguage(String language) {
        try {
            // Any exception while saving is printed and swallowed, so callers cannot tell that the
            // choice was not stored.
            mUtilities.saveInPreferencesString(SELECTED_LANGUAGE, language);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The Activity parameter shadows the static context field, so this dialog always uses the
     * caller's activity.
     */
    public void showExitDialog(String message, String negativeName, final Activity context) {
        final ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(context, android.R.style.Theme_DeviceDefault);
        AlertDialog.Builder builder = new AlertDialog.Builder(contextThemeWrapper);
        // The title is the app label, read through the application info's label resource.
        builder.setTitle("" + context.getString(context.getApplicationInfo().labelRes));
        builder.setMessage(message);
        builder.setCancelable(false);
        builder.setPositiveButton("Yes. Exit", new DialogInterface.OnClickListener() {
            @Override
            @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                // finishAffinity closes this activity and the ones below it in the task that share
                // its affinity, then System.exit ends the process.
                context.finishAffinity();
                System.exit(0);
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        });
        // The caller supplies the negative button's label. That button only closes the dialog.
        builder.setNegativeButton(negativeName, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }


}
