/*
 * Holds two string fields, N and U, both starting empty.
 */
package lorrirex.org.template.datas;

public class DataImageSlider {
 public String N="";
 public String U="";
}
