/*
 * Opens the local cache database under a given directory and declares its five tables with the
 * listeners attached to each. The change callback goes to the base class first, then open receives
 * the path, token and schemas.
 */
package com.netease.nimlib.database;

import android.content.Context;

import com.netease.nimlib.database.core.BaseDatabase;
import com.netease.nimlib.database.core.DatabaseCallback;
import com.netease.nimlib.database.core.TableSchema;

public final class DatabaseHelper extends BaseDatabase {

    public DatabaseHelper(Context context, String databaseDir, String token, DatabaseCallback changeListener) {
        super(changeListener);

        // The file name is fixed, so directory "/data/x" gives "/data/x/nim_cache.db".
        String databasePath = String.format("%s/%s", databaseDir, "nim_cache.db");
        // Listeners are kept in the order added, so team's four stay first to fourth.
        TableSchema[] tableSchemas = new TableSchema[] {
                new TableSchema("team")
                        .addListener(new TeamFirstTableListener())
                        .addListener(new TeamSecondTableListener())
                        .addListener(new TeamThirdTableListener())
                        .addListener(new TeamFourthTableListener()),
                new TableSchema("tuser")
                        .addListener(new TeamUserFirstTableListener())
                        .addListener(new TeamUserSecondTableListener())
                        .addListener(new TeamUserThirdTableListener()),
                new TableSchema("uinfo")
                        .addListener(new UserInfoTableListener()),
                new TableSchema("friend")
                        .addListener(new FriendTableListener()),
                new TableSchema("user_tag")
                        .addListener(new UserTagTableListener()),
        };

        // Opening comes last, once every schema and listener exists; the token and the value 8
        // pass to the base class unchanged.
        open(context, databasePath, token, tableSchemas, 8);
    }
}
