/*
 * Empty annotation; with no @Retention it gets class retention, so reflection cannot see it at
 * runtime.
 */
package lorrirex.org.template.datas;

public @interface JsonProperty {
}
