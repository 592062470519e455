package lorrirex.org.template.datas.ChAT;

/**
 * One row of the chat list (get_list_chat_me). count and img stay null when the server sends
 * none: a null count hides the unread badge, a null img opens the chat instead of the profile.
 */
public class DataChatMe {
public String chat_id="";
public String NameF="";
public String text="";
public String DateFa="";
public String count;
public String img;
}
