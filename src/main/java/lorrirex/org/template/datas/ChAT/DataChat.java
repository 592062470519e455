package lorrirex.org.template.datas.ChAT;

/**
 * One message of a chat page (get_list_chatid2). FromUser is the sender's user id as text, so it
 * is compared with "" + userID. isRead 0 means the other side has not seen it yet.
 */
public class DataChat {
public String chat_id="";
public String FromUser="";
public String text="";
public String DateFa="";
public int isRead=0;
}
