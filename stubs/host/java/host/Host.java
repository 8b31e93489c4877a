// The start: a host driver standing in for the phone that would launch MyActivity. It is not a
// test. It builds MyActivity with Robolectric on an 800x480 landscape screen, runs its frames on
// the main looper and reads typed lines from standard input:
//   tap X Y | drag X1 Y1 X2 Y2 (screen pixels, origin top-left) | back | wait SECONDS
//   button positive|negative (the open dialog) | open android.pay.PayActivity | row N | quit
// After each line it prints what a player would see.
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.pay.PayActivity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.ListView;

import app.main.MyActivity;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidAudio;
import com.game.core.GameCore;
import com.game.core.GameStarter;
import com.game.core.SaveData;
import com.game.model.Level;
import com.game.model.Unit;
import com.game.screen.GameContext;
import com.game.screen.HelpScreen2;
import com.game.screen.WorldScreen;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class Host {
    private MyActivity game;
    private PayActivity pay;

    public static void main(String[] args) {
        Result result = new JUnitCore().run(Host.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        game = Robolectric.buildActivity(MyActivity.class).setup().get();
        frames(0.05f);
        System.out.println("started: " + describe());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null) {
            String[] word = line.trim().split("\\s+");
            if (word[0].isEmpty() || word[0].startsWith("#")) continue;
            if (word[0].equals("quit")) break;
            try {
                command(word);
            } catch (RuntimeException e) {
                System.out.println("> " + line + "\n  error: " + e);
                continue;
            }
            System.out.println("> " + line + "\n  " + describe());
        }
    }

    private void command(String[] word) {
        switch (word[0]) {
            case "tap":
                touch(MotionEvent.ACTION_DOWN, number(word[1]), number(word[2]));
                touch(MotionEvent.ACTION_UP, number(word[1]), number(word[2]));
                break;
            case "drag":
                float x1 = number(word[1]), y1 = number(word[2]), x2 = number(word[3]), y2 = number(word[4]);
                touch(MotionEvent.ACTION_DOWN, x1, y1);
                for (int step = 1; step <= 10; step++) {
                    frames(1 / 60f);
                    touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * step / 10, y1 + (y2 - y1) * step / 10);
                }
                touch(MotionEvent.ACTION_UP, x2, y2);
                break;
            case "back":
                key(KeyEvent.ACTION_DOWN);
                key(KeyEvent.ACTION_UP);
                break;
            case "wait":
                frames(number(word[1]));
                return;
            case "button":
                AlertDialog alert = (AlertDialog) openDialog();
                alert.getButton(word[1].equals("positive") ? AlertDialog.BUTTON_POSITIVE : AlertDialog.BUTTON_NEGATIVE).performClick();
                break;
            case "open":
                if (!word[1].equals(PayActivity.class.getName())) throw new IllegalArgumentException("only " + PayActivity.class.getName());
                pay = Robolectric.buildActivity(PayActivity.class).setup().get();
                break;
            case "row":
                ListView list = pay.getListView();
                int row = (int) number(word[1]);
                list.performItemClick(list.getChildAt(row), row, list.getAdapter().getItemId(row));
                break;
            default:
                throw new IllegalArgumentException("unknown command " + word[0]);
        }
        frames(0.05f);
    }

    private static float number(String word) {
        return Float.parseFloat(word);
    }

    private void frames(float seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
    }

    private void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        game.getWindow().getDecorView().dispatchTouchEvent(event);
        event.recycle();
    }

    private void key(int action) {
        KeyEvent event = new KeyEvent(action, KeyEvent.KEYCODE_BACK);
        Dialog dialog = openDialog();
        if (dialog != null) dialog.dispatchKeyEvent(event);
        else (pay != null && !pay.isFinishing() ? (Activity) pay : game).dispatchKeyEvent(event);
    }

    private static Dialog openDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    private String describe() {
        StringBuilder out = new StringBuilder();
        GameCore core = GameCore.instance;
        if (game.isFinishing()) out.append("activity finished | ");
        Object screen = core.getScreen();
        out.append("screen: ").append(screen == null ? "none" : screen.getClass().getSimpleName());
        if (screen instanceof WorldScreen) {
            out.append(" state ").append(((WorldScreen) screen).state).append(" stage ").append(GameStarter.stage + 1);
        } else if (screen instanceof HelpScreen2) {
            float[] positions = ((HelpScreen2) screen).pager.positions;
            for (int i = 0; i < positions.length; i++) {
                if (Math.abs(positions[i]) < 1) out.append(" page ").append(i + 1).append('/').append(positions.length);
            }
        } else if (screen instanceof GameContext) {
            describeBoard((GameContext) screen, out);
        }
        Dialog dialog = openDialog();
        if (dialog != null) {
            out.append("\n  dialog: ").append(shadowOf(dialog).getTitle());
            if (dialog instanceof AlertDialog) out.append(" / ").append(shadowOf((AlertDialog) dialog).getMessage());
        }
        if (pay != null && !pay.isFinishing()) {
            ListView list = pay.getListView();
            out.append("\n  price list:");
            for (int i = 0; i < list.getAdapter().getCount(); i++) out.append(" [").append(i).append("] ").append(list.getAdapter().getItem(i));
        }
        out.append("\n  music ").append(core.isMusicEnabled() ? "on" : "off")
                .append(((AndroidAudio) Gdx.audio).isMusicPlaying() ? " (playing)" : " (silent)")
                .append(" | coins ").append(SaveData.coins).append(" gold ").append(SaveData.getGold())
                .append(" gems ").append(SaveData.getGems()).append(" | cleared ").append(GameStarter.progress.cleared);
        return out.toString();
    }

    private static void describeBoard(GameContext context, StringBuilder out) {
        Level world = context.world;
        out.append(" level ").append(GameStarter.level + 1).append(" stage ").append(GameStarter.stage + 1)
                .append(" state ").append(world.state).append(" traps left ").append(world.trapsLeft)
                .append(" placed ").append(world.traps.size);
        if (world.dragTrap.active) out.append(" dragging trap at ").append((int) world.dragTrap.x).append(',').append((int) world.dragTrap.y);
        if (context.overlay != null) out.append("\n  overlay: ").append(context.overlay.getClass().getSimpleName());
        out.append("\n  runners:");
        String[] modes = {"idle", "run", "escaped", "caught"};
        for (Unit runner : world.units) {
            out.append(" (").append(runner.col).append(',').append(runner.row).append(' ').append(modes[runner.mode]).append(')');
        }
    }
}
