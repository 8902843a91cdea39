/*
 * Keeps the current user in one static field. isLogin only checks whether the last value passed to
 * setInstance was non-null.
 */
package com.lanlatra.basic.bean;

/**
 * The logged-in user; null until one logs in.
 */
public class User {
    private static User instance;

    private int id;

    public static User getInstance() {
        return instance;
    }

    public static void setInstance(User user) {
        instance = user;
    }

    public static boolean isLogin() {
        return instance != null;
    }

    public int getId() {
        return id;
    }
}
