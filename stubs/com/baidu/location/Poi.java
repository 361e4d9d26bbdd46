// Stand-in for com.baidu.location (Baidu location SDK), not served by any registry: only the members this project calls.
package com.baidu.location;

public class Poi {
    private final String id, name, addr;

    public Poi(String id, String name, String addr) {
        this.id = id;
        this.name = name;
        this.addr = addr;
    }

    public String getId() { return id; }
    public String getName() { return name; }
    public String getAddr() { return addr; }
}
