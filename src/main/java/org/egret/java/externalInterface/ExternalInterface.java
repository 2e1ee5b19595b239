/*
 * Lazily created singleton that passes each call's name and value on to callGame of the engine set
 * last.
 */
package org.egret.java.externalInterface;

import org.egret.egretframeworknative.engine.EgretGameEngine;

/**
 * Calls functions of the game's script through the engine that the activity hands over.
 */
public class ExternalInterface {
    private static ExternalInterface instance;

    private EgretGameEngine gameEngine;

    public static ExternalInterface getInstance(){
        if (instance == null){
            instance = new ExternalInterface();
        }
        return instance;
    }

    public void setGameEngine(EgretGameEngine engine){
        gameEngine = engine;
    }

    public void call(String name, String value){
        // setGameEngine must have been called first, since gameEngine starts out null.
        gameEngine.callGame(name, value);
    }
}
