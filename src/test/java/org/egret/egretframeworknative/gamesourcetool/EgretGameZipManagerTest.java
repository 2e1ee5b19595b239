/*
 * Tests the zip manager end to end against a local file: URL. The executor counts tasks and runs
 * them inline, and the listener counts game starts. ServiceRegistry and the listener are static,
 * so both are registered again before every test, while each test gets a fresh temporary folder.
 */
package org.egret.egretframeworknative.gamesourcetool;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class EgretGameZipManagerTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private int downloads;
    private int starts;
    private byte[] game = "game code".getBytes();
    private String url;
    private File zip;

    @Before
    public void setUp() throws Exception {
        // Running inline finishes each download before doDownloadGameZip returns, so the
        // assertions need no waiting.
        ServiceRegistry.register("executor", (TaskExecutor) task -> {
            downloads++;
            task.run();
        });
        EgretGameZipManager.setOnGameStartListener(() -> starts++);
        url = Files.write(tmp.newFile("served.zip").toPath(), game).toUri().toString();
        // store/ does not exist yet, so a passing download shows that the parent folder gets
        // created.
        zip = new File(tmp.getRoot(), "store/game.zip");
    }

    private void download(String from) {
        EgretGameZipManager.doDownloadGameZip(zip.getPath(), from);
    }

    @Test
    public void downloadsOnceThenStartsFromIntactZip() throws Exception {
        download(url);
        assertArrayEquals(game, Files.readAllBytes(zip.toPath()));
        assertEquals(1, starts);
        // The second call must start the game again without queuing another download.
        download(url);
        assertEquals(1, downloads);
        assertEquals(2, starts);
    }

    @Test
    public void damagedZipIsDownloadedAgain() throws Exception {
        download(url);
        // Overwriting the zip changes its MD5, so it no longer matches the one on record.
        Files.write(zip.toPath(), "damaged".getBytes());
        download(url);
        assertEquals(2, downloads);
        assertEquals(2, starts);
        assertArrayEquals(game, Files.readAllBytes(zip.toPath()));
    }

    @Test
    public void withoutExecutorNothingRuns() {
        // With a null executor the call must do nothing: no file and no start.
        ServiceRegistry.register("executor", null);
        download(url);
        assertFalse(zip.exists());
        assertEquals(0, starts);
    }

    @Test
    public void failedDownloadStartsNoGame() {
        // Opening a file: URL to a file that was never made throws, so DownloadRunnable returns
        // before recording an MD5 or starting the game.
        download(new File(tmp.getRoot(), "missing.zip").toURI().toString());
        assertEquals(1, downloads);
        assertEquals(0, starts);
        assertFalse(new File(zip.getPath() + ".md5").exists());
    }
}
