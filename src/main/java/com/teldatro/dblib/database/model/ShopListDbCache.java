package com.teldatro.dblib.database.model;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A shop recently chosen on the shop choice screen.
 */
@Entity
public class ShopListDbCache {
    @Id(autoincrement = true)
    private Long autoid;
    private int id;
    private String name;

    public ShopListDbCache() {
    }

    public ShopListDbCache(Long autoid, int id, String name) {
        this.autoid = autoid;
        this.id = id;
        this.name = name;
    }

    public Long getAutoid() {
        return autoid;
    }

    public void setAutoid(Long autoid) {
        this.autoid = autoid;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
