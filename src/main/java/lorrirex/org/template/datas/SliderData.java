package lorrirex.org.template.datas;

/**
 * isSlider "1" puts the item in the top slider, other values in the list below it. url is
 * "<activity class>@#@<id>".
 */
public class SliderData {
public String isSlider="";
public String image="";
public String url="";
}
