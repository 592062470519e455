/*
 * Six double fields, all at zero except r2, which starts at 2.
 */
package lorrirex.org.template.datas;

public class RATES {
 public double r1=0;
 public double r2=2;
 public double r3=0;
 public double r4=0;
 public double r5=0;
 public double r=0;
}
