/*
 * Plain public-field tree of province, city and area lists, with each level's class nested inside
 * its parent's class.
 */
package com.RENREVIK.app.cashier.model.bean;

import java.util.List;

/**
 * 省 -> 市 -> 区, 每级 {"Name":...}; toString 为名称, 供滚轮显示
 */
public class AddressDetailsEntity {
    /**
     * Field names are capitalised to match the JSON keys exactly.
     */
    public ProvinceItemsEntity ProvinceItems;

    public static class ProvinceItemsEntity {
        public List<ProvinceEntity> Province;
    }

    public static class ProvinceEntity {
        public String Name;
        public List<CityEntity> City;

        @Override
        public String toString() {
            // Returns only the name, so list and wheel widgets can show the object directly; a
            // missing Name makes toString return null.
            return Name;
        }

        public static class CityEntity {
            public String Name;
            public List<AreaEntity> Area;

            @Override
            public String toString() {
                // Same pattern as the province level.
                return Name;
            }

            public static class AreaEntity {
                public String Name;

                @Override
                public String toString() {
                    // Same pattern as the province and city levels.
                    return Name;
                }
            }
        }
    }
}
