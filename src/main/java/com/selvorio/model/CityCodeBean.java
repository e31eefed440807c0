/*
 * Nested holder for a single city name with plain accessors; the outer class holds no fields.
 */
package com.selvorio.model;

/**
 * 城市编码列表的数据（只有城市名被用到）
 */
public class CityCodeBean {

    public static class CitylistBean {

        private String cityname;

        public String getCityname() {
            return cityname;
        }

        public void setCityname(String cityname) {
            this.cityname = cityname;
        }
    }
}
