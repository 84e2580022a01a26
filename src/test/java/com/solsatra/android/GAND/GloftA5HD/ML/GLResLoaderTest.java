/*
 * Checks how GLResLoader finds resources by name and by id after the game starts. A name is tried
 * as a drawable, then as a file, then as an asset, and the length, whole-content and
 * offset-and-length readers are compared against known contents. Names found nowhere give 0 or
 * null, and lookups by id return raw resource bytes or strings.
 */
package com.solsatra.android.GAND.GloftA5HD.ML;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The resources, as the native engine asks GLResLoader for them once the game has started. The
 * test's apk holds drawable/res_track.bin and the asset data/grid.bin; the file route gets a file
 * that the test makes.
 */
@RunWith(RobolectricTestRunner.class)
public class GLResLoaderTest {
    /**
     * The file sits in GLMediaPlayer.SOUND_DIR, which is where the file route looks for a bare
     * name.
     */
    private final File file = new File(GLMediaPlayer.SOUND_DIR, "ghost.dat");
    private Asphalt5 game;

    @Before
    public void startGame() throws Exception {
        game = Engine.startGame().get();
        // The directory may not exist in the test environment, so it is made before writing.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), bytes("GHOST-xyz"));
    }

    @After
    public void removeFile() {
        file.delete();
    }

    private static byte[] bytes(String s) {
        return s.getBytes(StandardCharsets.US_ASCII);
    }

    private static Object length(String name) throws Exception {
        return Engine.call(GLResLoader.class, "getResourceLength", name);
    }

    private static Object part(String name, int offset, int length) throws Exception {
        return Engine.call(GLResLoader.class, "getResourceBytes", name, offset, length);
    }

    @Test
    public void aNameIsFoundAsDrawableThenFileThenAsset() throws Exception {
        // The drawable lookup ignores a leading ./ or .//, letter case and the extension, so
        // Track.bin, TRACK.dat and track all reach res_track.bin, which is 16 bytes.
        assertEquals(16, length("./Track.bin"));
        assertArrayEquals(bytes("TRACK-0123456789"), GLResLoader.getResourceFull(".//TRACK.dat"));
        // Offset 6 skips the six bytes TRACK- and length 4 takes the next four bytes, 0123.
        assertArrayEquals(bytes("0123"), (byte[]) part("track", 6, 4));
        // A directory part leaves the drawable's name as it is.
        assertEquals(16, length("cars/Track.bin"));
        assertArrayEquals(bytes("TRACK-0123456789"), GLResLoader.getResourceFull("./cars/track"));
        assertArrayEquals(bytes("0123"), (byte[]) part("cars/track.bin", 6, 4));

        // ghost.dat is not a drawable, so the lookup falls through to the file, GHOST-xyz, which
        // is 9 bytes.
        assertEquals(9, length("./ghost.dat"));
        assertArrayEquals(bytes("GHOST-xyz"), GLResLoader.getResourceFull("ghost.dat"));

        // data/grid.bin is found only as an asset. Its 13 bytes are GRID-abcdefgh, and offset 5
        // with length 3 gives abc.
        assertEquals(13, length(".//data/grid.bin"));
        assertArrayEquals(bytes("GRID-abcdefgh"), GLResLoader.getResourceFull("data/grid.bin"));
        assertArrayEquals(bytes("abc"), (byte[]) part("./data/grid.bin", 5, 3));
    }

    @Test
    public void aNameFoundNowhereGivesZeroOrNull() throws Exception {
        // A name missing from all three places gives length 0 and null content rather than an
        // exception.
        assertEquals(0, length("data/missing.bin"));
        assertNull(GLResLoader.getResourceFull("data/missing.bin"));
        // getResourceBytes does not look in the files.
        assertNull(part("ghost.dat", 0, 4));
    }

    @Test
    public void resourcesAndStringsAreReadById() throws Exception {
        byte[] sound = Files.readAllBytes(new File("src/main/res/raw/raw_000.ogg").toPath());
        // By id, getResourceFull and getRawResource both return exactly the bytes of raw_000.ogg
        // as stored in the project.
        assertArrayEquals(sound, GLResLoader.getResourceFull(2130968578));
        assertArrayEquals(sound, GLResLoader.getRawResource(2130968578, game));
        assertEquals("OK", GLResLoader.getString(android.R.string.ok, game));

        // Ids with no resource behind them give null rather than throwing.
        assertNull(GLResLoader.getResourceFull(0x7f04ffff));
        assertNull(GLResLoader.getRawResource(0x7f04ffff, game));
        assertNull(GLResLoader.getString(0x7f0bffff, game));
    }
}
