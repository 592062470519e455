/*
 * One slider entry: url, title and details, plus three flags that are false by default.
 */
package lorrirex.org.template.datas;

public class DataItemSliderPerfect {
	public String url="";
	public boolean isDownload=false;
	public boolean isShare=false;
	public boolean isFullScreen=false;
	public String title="";
	public String details="";
}
