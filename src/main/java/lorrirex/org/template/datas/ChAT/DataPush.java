package lorrirex.org.template.datas.ChAT;

/**
 * Body of a chat_push message. count_unread is an int because the notification text and the
 * list badge test it against numbers.
 */
public class DataPush {
public String chat_id="";
public int count_unread=0;
public String message="";
public String sender="";
}
