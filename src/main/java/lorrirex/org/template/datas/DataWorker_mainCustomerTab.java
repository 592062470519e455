/*
 * Name, family, image and Expert_json, each an empty-default string.
 */
package lorrirex.org.template.datas;

public class DataWorker_mainCustomerTab
{
    public String Name_ = "";
    public String Family = "";
    public String imgPersonnel = "";
    public String Expert_json = "";

}
