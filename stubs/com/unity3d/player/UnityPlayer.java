package com.unity3d.player;

import android.util.Log;

/** Stand-in for the Unity engine: a message to a game object is logged under the tag "Unity". */
public class UnityPlayer {
    public static void UnitySendMessage(String obj, String method, String arg) {
        Log.i("Unity", obj + "." + method + "(" + arg + ")");
    }
}
