/*
 * Runs a download by hand: it registers an executor that starts each task on a new thread, prints
 * a line when the game starts, and downloads args[1] into args[0].
 */
package example;

import org.egret.egretframeworknative.gamesourcetool.EgretGameZipManager;
import org.egret.egretframeworknative.gamesourcetool.ServiceRegistry;
import org.egret.egretframeworknative.gamesourcetool.TaskExecutor;

/**
 * Plays the engine's part for the game-zip download: args are the zip's path and the URL to download it from.
 */
public class DownloadGameZip {
    public static void main(String[] args) {
        ServiceRegistry.register("executor", (TaskExecutor) task -> new Thread(task).start());
        EgretGameZipManager.setOnGameStartListener(() -> System.out.println("The game starts from " + args[0]));
        EgretGameZipManager.doDownloadGameZip(args[0], args[1]);
    }
}
