/*
 * Base for app tests. Each test gets a backend serving a sample fixture and a cleared Billing paid
 * flag. It then drives screens with short text commands and checks the text dump that run()
 * returns. screens mirrors the app's activity stack. settle() follows every launch and command: it
 * waits for backend calls, closes finished screens and opens started ones.
 */
package in.co.zalrivik.servpro;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;
import billing.Billing;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.function.Predicate;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

/** Runs the app under Robolectric against the backend stand-in, as a user would (README's commands). */
@RunWith(RobolectricTestRunner.class)
public abstract class AppRunner {
    BackendServer backend;
    /**
     * The last controller is the top screen, and only it receives commands.
     */
    final ArrayDeque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();
    /**
     * An implicit intent, such as SMS or a map, is recorded here rather than launched, and is
     * printed once by the next dump.
     */
    Intent handedOn;

    @Before
    public void startBackend() throws Exception {
        backend = BackendServer.start("stubs/backend/sample.json", 18089);
    }

    @After
    public void stopBackend() {
        backend.stop();
        Billing.setPaid(false);
    }

    void signIn(String user) throws Exception {
        start(MyLoginActivity.class);
        // The password is the username plus "-pass", so u1 signs in with u1-pass.
        run("type tiet_username " + user, "type tiet_password " + user + "-pass", "tap btn_signin");
    }

    void expect(String shown, String... commands) throws Exception {
        String screen = run(commands);
        assertTrue(screen, screen.contains(shown));
    }

    Activity top() {
        return screens.getLast().get();
    }

    String start(Class<?> type) throws Exception {
        launch(new Intent(getApplication(), type));
        return run();
    }

    void launch(Intent intent) throws Exception {
        // The previous top is paused and stopped, as happens when a new screen covers it.
        if (!screens.isEmpty()) screens.getLast().pause().stop();
        screens.add(Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup());
        settle();
    }

    /** Lets the backend answer, then follows the screens started and finished. */
    void settle() throws Exception {
        // Loops while any thread named "api", ApiClient's worker, is alive or main-thread work is
        // pending, so toasts and callbacks have landed.
        do {
            Thread.sleep(5);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1100));
        } while (Thread.getAllStackTraces().keySet().stream().anyMatch(t -> t.getName().equals("api")) || !shadowOf(getMainLooper()).isIdle());
        ActivityController<? extends Activity> last = screens.getLast();
        // The predicate tears down each finishing screen and returns true for it, since destroy()
        // returns the controller.
        screens.removeIf(screen -> screen.get().isFinishing() && screen.pause().stop().destroy() != null);
        if (!screens.isEmpty() && last != screens.getLast()) {
            // The newly uncovered screen resumes, which reloads the list screens, so settle runs
            // again.
            screens.getLast().restart().resume();
            settle();
        }
        Intent next = shadowOf(getApplication()).getNextStartedActivity();
        // A started intent with a component opens as a new screen; others go to handedOn.
        if (next != null && next.getComponent() == null) handedOn = next;
        else if (next != null) launch(next);
    }

    View root() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A showing dialog, such as the rating one, receives commands before the screen below it.
        return (dialog != null && dialog.isShowing() ? dialog.getWindow() : top().getWindow()).getDecorView();
    }

    static View first(View view, Predicate<View> wanted) {
        // Searches depth-first in view order; a predicate that always returns false visits every
        // view, as the dump does.
        if (wanted.test(view)) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = first(((ViewGroup) view).getChildAt(i), wanted);
            if (found != null) return found;
        }
        return null;
    }

    String run(String... commands) throws Exception {
        for (String command : commands) {
            String[] words = command.split(" ", 3);
            // words[1] names an id, as in "tap btn_signin"; when no such id exists, the rest of
            // the command is matched against shown text, as in "tap Sign in".
            int id = top().getResources().getIdentifier(words[words.length > 1 ? 1 : 0], "id", top().getPackageName());
            String text = command.substring(command.indexOf(' ') + 1);
            View view = first(root(), v -> id != 0 ? v.getId() == id : v instanceof TextView && ((TextView) v).getText().toString().equals(text));
            // tap climbs to the first clickable ancestor, so a label inside a clickable layout can
            // be tapped.
            if (words[0].equals("tap")) {
                while (!view.isClickable()) view = (View) view.getParent();
                view.performClick();
            } else if (words[0].equals("type")) {
                ((TextView) view).setText(words.length > 2 ? words[2] : "");
            } else if (words[0].equals("scroll")) {
                view.scrollBy(0, 10000);
            } else if (words[0].equals("rate")) {
                ((RatingBar) first(root(), v -> v instanceof RatingBar)).setRating(Float.parseFloat(words[1]));
            } else if (words[0].equals("back")) {
                top().onBackPressed();
            }
            settle();
        }
        if (screens.isEmpty()) return "";
        // Header holding the screen class, then the latest toast and the handed-on intent, both
        // cleared below so each dump shows only new ones.
        StringBuilder screen = new StringBuilder("=== " + top().getClass().getSimpleName()
                + (ShadowToast.getLatestToast() != null ? "  (toast: " + ShadowToast.getTextOfLatestToast() + ")" : "")
                + (handedOn != null ? "  (handed on: " + handedOn.getAction() + " " + handedOn.getData() + ")" : "") + "\n");
        ShadowToast.reset();
        handedOn = null;
        first(root(), view -> {
            String id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) + ": " : "";
            // Fields show in brackets and lists as row counts; clickable views with an id but no
            // text show as (tap), and other views are left out.
            String shown = view instanceof EditText ? "[" + ((TextView) view).getText() + "]"
                    : view instanceof TextView ? ((TextView) view).getText().toString()
                    : view instanceof RecyclerView ? ((RecyclerView) view).getAdapter().getItemCount() + " rows"
                    : view.isClickable() && !id.isEmpty() ? "(tap)" : null;
            if (view instanceof TextView && ((TextView) view).getError() != null) shown += "  ! " + ((TextView) view).getError();
            if (shown != null && view.isShown()) screen.append("  ").append(id).append(shown).append('\n');
            return false;
        });
        return screen.toString();
    }
}
