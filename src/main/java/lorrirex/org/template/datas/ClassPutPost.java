/*
 * Three string fields, each preset to the marker "-9n-" rather than to empty.
 */
package lorrirex.org.template.datas;

public class ClassPutPost
{
	
	public String id_post="-9n-";
	public String Main_Photo="-9n-";
	public String Details="-9n-";
}
