/*
 * Holds the fixed environment type, release, passed along when chat room requests are sent.
 */
package com.netease.nimlib.config;

public final class EnvConfig {

    public static final EnvType ENVIRONMENT = EnvType.REL;
}
