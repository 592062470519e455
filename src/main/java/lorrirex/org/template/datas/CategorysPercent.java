package lorrirex.org.template.datas;

/**
 * One category row of the troubleshooting result: cat is the tbl_Expert id, percent the share
 * of the checked signs that point to it (0 to 100, a progress value).
 */
public class CategorysPercent {
public int cat=0;
public String text="";
public int percent=0;
}
