/*
 * Post record: userID is a long at zero, while userID1 and every other field is a string that
 * starts empty.
 */
package lorrirex.org.template.datas;

public class ClassGetPost {
public long userID=0;
public String id_post="";
public String Main_Photo="";
public String Details="";
public String DateFaCreate="";
public String C_like="";
public String userID1="";
public String NameF="";
public String userImage="";
public String IsLikeME="";
}
