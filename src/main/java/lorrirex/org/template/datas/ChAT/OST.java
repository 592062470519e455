package lorrirex.org.template.datas.ChAT;

/**
 * The workman part sent after "@@@@" in a chat page; imgPersonnel opens his profile.
 */
public class OST {
public String imgPersonnel="";
}
