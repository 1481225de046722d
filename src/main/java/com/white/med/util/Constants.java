package com.white.med.util;

/** Share link prefixes; callers append the query ("roomId=..", "id=..&type=2"). */
public class Constants {
    public static final String SHARE_LIVE_URL = "https://share.example/app/live/show?";
    public static final String SHARE_URL = "https://share.example/app/article/show?";
}
