package com.solsatra.android.GAND.GloftA5HD.ML;

import android.view.ViewGroup;

import java.lang.reflect.Method;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.util.DataSource;

/** Starts the game as the program does, and calls the Java side as the native engine does. */
final class Engine {
    private Engine() {
    }

    /** Launches Asphalt5 and calls its renderer's onSurfaceCreated, as the GL thread would. */
    static ActivityController<Asphalt5> startGame() {
        ActivityController<Asphalt5> game = Robolectric.buildActivity(Asphalt5.class).setup();
        // No GL thread runs in tests, so onSurfaceCreated is called here directly, with null
        // arguments.
        view(game.get()).mRenderer.onSurfaceCreated(null, null);
        return game;
    }

    static Asphalt5GLSurfaceView view(Asphalt5 game) {
        ViewGroup content = game.findViewById(android.R.id.content);
        // setContentView added the game view as the content frame's only child.
        return (Asphalt5GLSurfaceView) content.getChildAt(0);
    }

    /** Makes the sound files of these ids playable, each a minute long. */
    static void playable(int... ids) {
        // Registers the path GLMediaPlayer opens: id 7 gives SOUND_DIR + "raw_007.ogg", with %03d
        // padding to three digits. MediaInfo(60000, 0) is 60000 ms long with no preparation delay.
        for (int id : ids)
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(
                    String.format("%sraw_%03d.ogg", GLMediaPlayer.SOUND_DIR, id)),
                    new MediaInfo(60000, 0));
    }

    /** Calls a static method, private ones too, by its name and number of arguments. */
    static Object call(Class<?> type, String name, Object... args) throws Exception {
        // The first match is taken, so overloads with the same argument count cannot be told
        // apart. invoke(null) works only for static methods.
        for (Method method : type.getDeclaredMethods()) {
            if (method.getName().equals(name) && method.getParameterCount() == args.length) {
                method.setAccessible(true);
                return method.invoke(null, args);
            }
        }
        throw new NoSuchMethodException(name);
    }
}
