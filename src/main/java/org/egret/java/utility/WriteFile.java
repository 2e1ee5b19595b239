/*
 * Keeps the latest string the game passes to this callback and, when writeFile runs, writes it as
 * UTF-8 over a fixed file on external storage. It is a lazily created singleton, so the instance
 * that receives the data is the one that later writes it.
 */
package org.egret.java.utility;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.egret.egretframeworknative.engine.IGameExternalInterface.IGameExternalInterfaceCallBack;

public class WriteFile implements IGameExternalInterfaceCallBack {
    public static final String SAVE_FILE = "ilianmeng_zyap1016_11322_100.dat";

    private static WriteFile instance;

    // The game's data as last handed over; null until the game has saved once.
    private String data = null;

    public static WriteFile getInstance(){
        if (instance == null){
            instance = new WriteFile();
        }
        return instance;
    }

    public void callBack(String value){
        data = value;
    }

    /**
     * Replaces the save file with the kept data; no Context reaches here, so it lies on external storage.
     */
    public void writeFile(){
        if (data == null){
            // No save has come in yet, so any earlier file stays as it was.
            return;
        }
        File file = new File(Environment.getExternalStorageDirectory(), SAVE_FILE);
        // FileOutputStream truncates the file, so a shorter save fully replaces a longer earlier
        // one.
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data.getBytes("UTF-8"));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
