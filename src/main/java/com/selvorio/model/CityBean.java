/*
 * Nested holders carrying only a city name string with a plain getter and setter; the outer
 * classes hold no fields.
 */
package com.selvorio.model;

/**
 * 实时城市列表的数据（只有城市名被用到）
 */
public class CityBean {

    public static class DataBean {

        public static class AllRealtimeCityBean {

            private String cityName;

            public String getCityName() {
                return cityName;
            }

            public void setCityName(String cityName) {
                this.cityName = cityName;
            }
        }
    }
}
