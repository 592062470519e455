/*
 * Gson type token; subclassing captures ArrayList<DataChatMe>, so getType() returns the full
 * generic list type.
 */
package app.chats.load;

import lorrirex.org.template.datas.ChAT.DataChatMe;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class ChatContactsTypeToken extends TypeToken<ArrayList<DataChatMe>> {
    public ChatContactsTypeToken(ChatsLoadCallback owner) {
    }
}
