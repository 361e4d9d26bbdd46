// Stand-in for com.lc.stl (the LC device cloud's base library), not served by any registry: only the members this project calls.
package com.lc.stl.http;

/**
 * One call of the LC device cloud: its method name, the class its answer is read into and the
 * host it goes to (null: the library's default host).
 */
public interface IApi {

    String method();

    Class<?> responseClass();

    String host();

    boolean isCodeFilterEnable();
}
