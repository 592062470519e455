/*
 * Gson type token; subclassing captures ArrayList<DataChat>, so ChatLoadResponseHandler can parse
 * a reply straight into chat rows.
 */
package app.chats.load;

import lorrirex.org.template.datas.ChAT.DataChat;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class ChatListTypeToken extends TypeToken<ArrayList<DataChat>> {

    public ChatListTypeToken(ChatLoadResponseHandler owner) {
    }

}
