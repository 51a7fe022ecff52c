// Stand-in for the social share SDK's share-board entry (com.umeng.socialize.shareboard.SnsPlatform).
package com.umeng.socialize.shareboard;

/**
 * The app only declares lists of it; no member is used.
 */
public class SnsPlatform {
}
