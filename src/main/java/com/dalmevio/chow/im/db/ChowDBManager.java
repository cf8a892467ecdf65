package com.dalmevio.chow.im.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.dalmevio.chow.entity.SaleHouseEntityV27;
import com.dalmevio.chow.im.utils.EALLMessageMaker;
import com.dalmevio.chow.util.IsNullOrEmpty;

import java.util.List;

public class ChowDBManager {
    /**
     * Upserts a chat message keyed on target, me and date. When a row already exists only its read
     * flag and status are copied onto it; text, type and length keep their stored values.
     */
    public static void UpdateMessage(EALLChatEntity entity) {
        List<EALLChatEntity> list = EALLChatEntity.find(EALLChatEntity.class,
                "target=? and me=? and date=?", entity.getTarget(), entity.getMe(), entity.getDate());
        if (null == list || list.size() == 0) {
            entity.save();
        } else {
            list.get(0).update(entity).save();
        }
    }

    /**
     * Always inserts, with no duplicate check, so calling it twice for the same message stores two
     * rows.
     */
    public static void addMessage(EALLChatEntity entity) {
        entity.save();
    }

    public static void addNewHouse(String uid) {
        new HouseStatusEntity(uid, false, true).save();
    }

    /**
     * Upserts the conversation for a target and me pair. On an existing row, clearAll resets the
     * count to 0; otherwise the count grows by one per call, whatever the incoming entity's count
     * is.
     */
    public static void addOrUpdateConversation(EALLConversationEntity entity, boolean clearAll) {
        List<EALLConversationEntity> list = EALLConversationEntity.find(EALLConversationEntity.class,
                "target=? and me=?", entity.getTarget(), entity.getMe());
        if (null == list || list.size() == 0) {
            entity.save();

        } else {
            list.get(0).update(entity, clearAll).save();
        }

    }

    /**
     * Like updateUser, the existing row is merged and saved.
     */
    public static void addOrUpdateUser(UserEntity entity) {
        UserEntity user = null;
        user = getUser(entity.getTarget());
        if (user == null) {
            entity.save();
        } else {
            user.update(entity).save();
        }
    }

    /**
     * Seeds the welcome message and its conversation for "fumeilai" independently, so either one
     * missing is recreated without duplicating the other. Both share one timestamp so they sort
     * together.
     */
    public static void addWelcomeMsg(String uid) {

        long date = System.currentTimeMillis();

        List<EALLChatEntity> msgs = EALLChatEntity.find(EALLChatEntity.class,
                "target=? and me=?", "fumeilai", uid);
        String text = "您好！欢迎使用示例房产服务。如有任何疑问或建议，请在这里发给我们。您的反馈将在第一时间得到真人友善及时的处理。同时，您也可以选择直接拨打电话 4000-123-456 联系我们。多谢！";
        if (null == msgs || msgs.size() == 0) {
            String msg_text = EALLMessageMaker.MakeUpWelcomeBody(text, "", "", "");
            EALLChatEntity entity = new EALLChatEntity();
            entity.setTarget("fumeilai");
            entity.setMe(uid);
            entity.setDate(date + "");
            // Status -1 and is_read 1 mark the seeded message; the conversation below also uses
            // status -1 but starts with count 1.
            entity.setStatus(-1);
            entity.setIs_read(1);
            entity.setText(msg_text);
            entity.save();
        }
        List<EALLConversationEntity> convlist = EALLConversationEntity.find(EALLConversationEntity.class,
                "target=? and me=?", "fumeilai", uid);
        if (null == convlist || convlist.size() == 0) {
            EALLConversationEntity entity = new EALLConversationEntity();
            entity.setTarget("fumeilai");
            entity.setMe(uid);
            entity.setDate(date + "");
            entity.setStatus(-1);
            entity.setCount(1);
            entity.setMsg(text);
            entity.save();
        }
    }

    /**
     * Only logs whether four tables exist; it creates and upgrades nothing, since both helper
     * callbacks are empty.
     */
    public static void checkDB(Context contex) {
        SQLiteDatabase db = contex.openOrCreateDatabase("chow.db", 0x10000000, null);
        SQLiteOpenHelper h = new SQLiteOpenHelper(contex, "chow.db", null, 8) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

            }
        };
        if (db == null || !db.isOpen()) {
            db = h.getReadableDatabase();
        }

        // A writable handle is closed and reopened through the helper, so the table checks run on
        // the helper's connection.
        if (!db.isReadOnly()) {
            db.close();
            db = h.getReadableDatabase();
        }
        if (ChowDBManager.isTableExists(db, "EALL_CONVERSATION_ENTITY")) {
            Log.d("check-db", "EALL_CONVERSATION_ENTITY existed");
        } else {
            Log.d("check-db", "EALL_CONVERSATION_ENTITY not existed");
        }
        if (ChowDBManager.isTableExists(db, "EALL_CHAT_ENTITY")) {
            Log.d("check-db", "EALL_CHAT_ENTITY existed");
        } else {
            Log.d("check-db", "EALL_CHAT_ENTITY not existed");
        }
        if (ChowDBManager.isTableExists(db, "LOGINED_ENTITY")) {
            Log.d("check-db", "LOGINED_ENTITY existed");
        } else {
            Log.d("check-db", "LOGINED_ENTITY not existed");
        }
        if (ChowDBManager.isTableExists(db, "EVENT_ENTITY")) {
            Log.d("check-db", "EVENT_ENTITY existed");
        } else {
            Log.d("check-db", "EVENT_ENTITY not existed");
        }
        db.close();
        h.close();
    }

    /**
     * Inserts the "fumeilai" user only if no row with that target exists; setId(0L) is applied
     * before save.
     */
    public static void checkOfficialAccount() {
        List<UserEntity> users = UserEntity.find(UserEntity.class, "target=?", "fumeilai");
        UserEntity entity = new UserEntity("fumeilai", "示例房产支持团队", "", "", 0, 0);
        entity.setId(0L);

        if (null == users || 0 == users.size()) {
            entity.save();
        }

    }

    /**
     * Empty target is a no-op. Only the first matching conversation is reset, and it is saved
     * right away.
     */
    public static void clearConversationCount(String target, String me) {
        if (!IsNullOrEmpty.isEmpty(target)) {
            List<EALLConversationEntity> chats = EALLConversationEntity.find(
                    EALLConversationEntity.class, "target=? and me=?", target, me);
            if (null != chats && chats.size() > 0) {
                chats.get(0).setCount(0);
                chats.get(0).save();
            }
        }
    }

    /**
     * Deletes the conversation row first, then every chat message for the same target and me pair.
     */
    public static void deleteConversation(EALLConversationEntity entity) {
        entity.delete();
        deleteTargetMessages(entity.getTarget(), entity.getMe());
    }

    /**
     * Removes all messages sharing target, me and date, so two messages with the same date string
     * are deleted together.
     */
    public static void deleteSingleMessage(EALLChatEntity entity) {
        EALLChatEntity.deleteAll(EALLChatEntity.class, "target=? and me=? and date=?", entity.getTarget(), entity.getMe(), entity.getDate());
    }

    public static void deleteTargetMessages(String target, String me) {
        EALLChatEntity.deleteAll(EALLChatEntity.class, "target=? and me=?", target, me);
    }

    /**
     * Deletes the user row whose target is target_uid.
     */
    public static void deleteUser(String uid, String target_uid) {
        UserEntity.deleteAll(UserEntity.class, "target=?", target_uid);
    }

    public static List<EALLConversationEntity> getAllConversations(String uid) {
        return null;
    }

    public static List<UserEntity> getAllUsers(String uid) {
        return UserEntity.find(UserEntity.class, null);
    }

    /**
     * Returns false when no status row exists for the uid, the same as a stored false.
     */
    public static boolean getHouseNeedJump(String uid) {
        List<HouseStatusEntity> list = HouseStatusEntity
                .find(HouseStatusEntity.class, "uid=?", uid);
        if (null != list && list.size() > 0)
            return list.get(0).isJump_number();
        return false;
    }

    public static boolean getHouseNeedShow(String uid) {
        List<HouseStatusEntity> list = HouseStatusEntity
                .find(HouseStatusEntity.class, "uid=?", uid);
        if (null != list && list.size() > 0)
            return list.get(0).isShow_bonus();
        return false;
    }

    /**
     * page is multiplied by pageSize to give the row offset, and at most pageSize rows are
     * returned.
     */
    public static List<EALLChatEntity> getMessages(String target, String me, int page,
                                                   int pageSize) {
        int begin = page * pageSize;
        List<EALLChatEntity> list = EALLChatEntity
                .find(EALLChatEntity.class, "target=? and me=?", new String[]{target, me},
                        null, "date", "" + begin + "," + pageSize);
        return list;
    }

    /**
     * Sums unread counts across every conversation owned by uid. An empty result gives 0.
     */
    public static int getUnreadAll(String uid) {
        int total = 0;
        List<EALLConversationEntity> entities = EALLConversationEntity.find(
                EALLConversationEntity.class, "me=?", uid);
        for (int i = 0; i < entities.size(); i++) {
            total += entities.get(i).getCount();
        }
        return total;
    }

    public static int getUnreadByTarget(String target, String me) {
        List<EALLConversationEntity> conv = EALLConversationEntity.find(
                EALLConversationEntity.class, "target=? and me=?", target, me);
        if (conv != null && conv.size() > 0) {
            return conv.get(0).getCount();
        }
        return 0;
    }

    /**
     * Counts conversations with at least one unread message, not the messages themselves.
     */
    public static int getUnreadConversation(String uid) {
        int total = 0;
        List<EALLConversationEntity> entities = EALLConversationEntity.find(EALLConversationEntity.class, "me=?", uid);
        for (int i = 0; i < entities.size(); i++) {
            if (entities.get(i).getCount() > 0)
                total++;
        }
        return total;
    }

    /**
     * Returns the first row for target, or null when there is none.
     */
    public static UserEntity getUser(String target) {
        List<UserEntity> users = UserEntity.find(UserEntity.class, "target=?", target);
        if (null != users && users.size() > 0) {
            return users.get(0);
        } else {
            return null;
        }
    }

    /**
     * Returns false for an empty target without querying.
     */
    public static boolean isExistedConversation(String target, String me) {
        if (!IsNullOrEmpty.isEmpty(target)) {
            List<EALLConversationEntity> chats = EALLConversationEntity.find(
                    EALLConversationEntity.class, "target=? and me=?", target, me);
            if (null == chats || chats.size() == 0) {
                return false;
            } else
                return true;
        }
        return false;
    }

    /**
     * Compares against sqlite_master by tbl_name. The cursor is closed on both paths.
     */
    public static boolean isTableExists(SQLiteDatabase db, String table) {
        String sql = "select DISTINCT tbl_name from sqlite_master where tbl_name = ?";
        Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(table)});
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                cursor.close();
                return true;
            }
            cursor.close();
        }
        return false;
    }

    /**
     * Inserts only when no row for the uid exists; existing flags are never overwritten here.
     */
    public static void saveHouseEntity(HouseStatusEntity entity) {
        List<HouseStatusEntity> list = HouseStatusEntity.find(HouseStatusEntity.class, "uid=?",
                entity.getUid());
        if (null == list || list.size() == 0) {
            entity.save();
        }
    }

    /**
     * Every listed house gets a row with both flags false unless a row already exists; the list
     * must not be null.
     */
    public static void saveHouseList(List<SaleHouseEntityV27> list) {
        int size = list.size();

        for (int i = 0; i < size; i++) {
            saveHouseEntity(new HouseStatusEntity(list.get(i).getId(), false, false));
        }
    }

    /**
     * Makes sure the official account exists, then seeds the welcome content only on a uid's first
     * login, when its LoginedEntity row is created.
     */
    public static void saveLoginedUser(String uid) {
        ChowDBManager.checkOfficialAccount();

        LoginedEntity entity = new LoginedEntity(uid);
        List<LoginedEntity> list = LoginedEntity.find(LoginedEntity.class, "uid=?", uid);
        if (null == list || list.size() == 0) {
            entity.save();
            ChowDBManager.addWelcomeMsg(uid);
        }

    }

    /**
     * Updates only jump_number on an existing row. A new row starts with show_bonus false.
     */
    public static void updateHouseEntityJump(String uid, boolean need) {
        List<HouseStatusEntity> list = HouseStatusEntity.find(HouseStatusEntity.class, "uid=?", uid);
        if (null != list && list.size() != 0) {
            list.get(0).setJump_number(need);
            list.get(0).save();
        } else {
            new HouseStatusEntity(uid, false, need).save();
        }
    }

    /**
     * Updates only show_bonus on an existing row. A new row starts with jump_number false.
     */
    public static void updateHouseEntityShow(String uid, boolean need) {
        List<HouseStatusEntity> list = HouseStatusEntity.find(HouseStatusEntity.class, "uid=?", uid);
        if (null != list && list.size() != 0) {
            list.get(0).setShow_bonus(need);
            list.get(0).save();
        } else {
            new HouseStatusEntity(uid, need, false).save();
        }
    }

    /**
     * Like addOrUpdateUser, the merged row is saved.
     */
    public static void updateUser(UserEntity entity) {
        List<UserEntity> users = UserEntity.find(UserEntity.class, "target=?", entity.getTarget());
        if (null == users || users.size() == 0) {
            entity.save();
        } else {
            users.get(0).update(entity).save();
        }
    }
}
