/*
 * Runs plugin calls given on the command line inside a Robolectric sandbox and prints what a host
 * app would see. run() seeds the Android id and the oaid from system properties, sets up Tz, Imei
 * and one ActivityBase, and then invokes each call in -Dcalls by reflection. After each call it
 * answers any new permission prompt, then prints the content views, any newly shown dialog, new
 * toasts and new TZLog lines. The answered, logsShown, toastShown and dialogShown fields remember
 * what was already handled, so each prompt, log line, toast and dialog is reported once.
 */
package com.lt.plugin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lt.plugin.imei.Imei;
import com.lt.plugin.tz.SplashActivity;
import com.lt.plugin.tz.Tz;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

/**
 * The start: does the host's part for the calls in -Dcalls ("plugin.method {json}; ..." or
 * tz.showSplash), with the permissions in -Dgrant allowed and the device's -DandroidId and -Doaid.
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {
    /**
     * Holds short permission names from -Dgrant, such as CAMERA,READ_PHONE_STATE; each is matched
     * against the part after the last dot of a requested permission. With no property set, the
     * list holds one empty string.
     */
    private final List<String> granted = Arrays.asList(System.getProperty("grant", "").split(","));
    private ShadowActivity.PermissionsRequest answered;
    private int logsShown;
    private CharSequence toastShown;
    private Dialog dialogShown;

    @Test
    public void run() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        // Both values are seeded before any plugin runs, in the same two settings that ImeiTest
        // seeds.
        Settings.System.putString(application.getContentResolver(), Settings.System.ANDROID_ID, System.getProperty("androidId"));
        Settings.Secure.putString(application.getContentResolver(), "oaid", System.getProperty("oaid"));
        Tz tz = new Tz();
        Imei imei = new Imei();
        // Every plugin event is printed as type, event and data, interleaved with the call output.
        tz.setEventListener((type, event, data) -> System.out.println("  event " + type + " " + event + " " + data));
        // Runs once before the activity and any call; TzTest expects showSplash to return false
        // before initApplication and true after it.
        tz.initApplication(application);
        ActivityBase activity = Robolectric.buildActivity(ActivityBase.class).setup().get();
        // Calls are separated by ';', so a JSON argument cannot contain one; blank entries are
        // skipped.
        for (String call : System.getProperty("calls", "").split(";")) {
            call = call.trim();
            if (call.isEmpty())
                continue;
            System.out.println("> " + call);
            // Splitting at the first space only keeps the JSON whole: 'tz.banner {"top": 20}'
            // gives "tz.banner" and '{"top": 20}'.
            String[] parts = call.split(" ", 2);
            if (parts[0].equals("tz.showSplash")) {
                showSplash(tz, activity);
                continue;
            }
            String[] name = parts[0].split("\\.");
            // Any prefix other than tz goes to Imei. The method is found by name with the
            // (JSONObject, ActivityBase, PluginCallback) signature, and a call with no argument
            // passes {}.
            Object plugin = name[0].equals("tz") ? tz : imei;
            plugin.getClass().getMethod(name[1], JSONObject.class, ActivityBase.class, PluginCallback.class)
                    .invoke(plugin, new JSONObject(parts.length > 1 ? parts[1] : "{}"), activity,
                            (PluginCallback) (code, data) -> System.out.println("  result " + code + " " + data));
            // The prompt is answered after the call returns, so a plugin that asked for
            // permissions gets its result before the views are printed.
            answerPermissions(activity);
            printViews(activity.getContentLayout(), "  ");
            Dialog dialog = ShadowDialog.getLatestDialog();
            // Only a dialog that is new and still showing is printed; it is then remembered so
            // later calls skip it.
            if (dialog != null && dialog != dialogShown && dialog.isShowing()) {
                dialogShown = dialog;
                System.out.println("  dialog:");
                printViews(dialog.findViewById(android.R.id.content), "  ");
            }
        }
    }

    /** Allows what -Dgrant names and refuses the rest, as the user would at the prompt. */
    private void answerPermissions(Activity activity) {
        // getLastRequestedPermission keeps returning the latest request even after it has been
        // answered, so the comparison with answered keeps one prompt from being answered twice.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request != null && request != answered) {
            answered = request;
            int[] results = new int[request.requestedPermissions.length];
            for (int i = 0; i < results.length; i++) {
                String permission = request.requestedPermissions[i];
                // For example, android.permission.READ_PHONE_STATE is allowed when -Dgrant lists
                // READ_PHONE_STATE.
                boolean allow = granted.contains(permission.substring(permission.lastIndexOf('.') + 1));
                // The grant is also recorded in the shadow package manager, so that later
                // permission checks see it and not only the result callback.
                if (allow)
                    shadowOf(activity.getApplication()).grantPermissions(permission);
                results[i] = allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
                System.out.println("  asked " + permission + ": " + (allow ? "allowed" : "refused"));
            }
            Intent answer = new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, request.requestedPermissions)
                    .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results);
            // The answer goes through Activity's non-public dispatchRequestPermissionsResult with
            // the names and results extras, so the activity's usual onRequestPermissionsResult
            // path runs.
            ReflectionHelpers.callInstanceMethod(Activity.class, activity, "dispatchRequestPermissionsResult",
                    ClassParameter.from(int.class, request.requestCode), ClassParameter.from(Intent.class, answer));
        }
        // Runs the queued main-looper tasks, even when nothing was asked, so toasts posted by the
        // call or by the answer exist before the toast check.
        shadowOf(Looper.getMainLooper()).idle();
        // The toast text is compared by reference with the last one printed, so each toast prints
        // once.
        if (ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast() != toastShown) {
            toastShown = ShadowToast.getTextOfLatestToast();
            System.out.println("  message " + toastShown);
        }
    }

    /**
     * Prints showSplash's return value and stops if it started no activity. Otherwise it builds
     * SplashActivity from that intent, prints its views, and advances the main looper 5 seconds
     * (TzTest expects the splash to finish within 4). It then prints the logs and whether the
     * splash finished.
     */
    private void showSplash(Tz tz, ActivityBase activity) {
        System.out.println("  showSplash " + tz.showSplash(activity));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        if (intent == null)
            return;
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        printViews(splash.findViewById(android.R.id.content), "  ");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        printLogs();
        System.out.println("  splash finished " + splash.isFinishing());
    }

    private void printLogs() {
        // Uses the literal tag "TZLog"; logsShown carries over between calls, so only lines that
        // are new since the last print appear.
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("TZLog");
        for (; logsShown < logs.size(); logsShown++)
            System.out.println("  log " + logs.get(logsShown).msg);
    }

    private void printViews(View view, String indent) {
        // Only the outermost call, whose indent is two spaces, flushes new log lines first; nested
        // calls have longer indents.
        if (indent.length() == 2)
            printLogs();
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID)
            line.append(" id=").append(view.getId());
        // -1 is FrameLayout.LayoutParams' value for unset gravity, so gravity and margins print
        // only for positioned views such as the banner.
        if (view.getLayoutParams() instanceof FrameLayout.LayoutParams && ((FrameLayout.LayoutParams) view.getLayoutParams()).gravity != -1) {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) view.getLayoutParams();
            // Only BOTTOM versus TOP and CENTER_HORIZONTAL versus LEFT are told apart.
            // Bottom|CENTER_HORIZONTAL prints BOTTOM|CENTER_HORIZONTAL, plain CENTER_HORIZONTAL
            // prints TOP|CENTER_HORIZONTAL, and any other value falls to TOP or LEFT.
            line.append(" gravity=").append((lp.gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM ? "BOTTOM|" : "TOP|")
                    .append((lp.gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.CENTER_HORIZONTAL ? "CENTER_HORIZONTAL" : "LEFT")
                    .append(" margins(left,top,right,bottom)=").append(lp.leftMargin).append(',').append(lp.topMargin)
                    .append(',').append(lp.rightMargin).append(',').append(lp.bottomMargin);
        }
        if (view instanceof TextView)
            line.append(" \"").append(((TextView) view).getText()).append('"');
        System.out.println(line);
        // Walks the tree depth-first, adding two spaces of indent per level.
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                printViews(((ViewGroup) view).getChildAt(i), indent + "  ");
    }
}
