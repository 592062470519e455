package lorrirex.org.template.datas;

/**
 * One article from more_blog. Every field is a string with an empty default; Attach holds a JSON
 * list of attachments as text, parsed later by the slider.
 */
public class DataContentNews {
public String TXT="";
public String titel="";
public String ViewPost="";
public String Date2_="";
public String Time="";
public String axLink="";
public String Attach="";
}
