package com.pelrelix.studyabroad.data;

import java.util.List;

/**
 * Provinces and their cities read from a plist asset by PListHelp. The lists are parallel:
 * entry n of cityList holds the cities of provinceList entry n.
 */
public class CityPlistInfo {

    private List<String> provinceList;
    private List<List<String>> cityList;

    public List<String> getProvinceList() {
        return provinceList;
    }

    public void setProvinceList(List<String> provinceList) {
        this.provinceList = provinceList;
    }

    public List<List<String>> getCityList() {
        return cityList;
    }

    public void setCityList(List<List<String>> cityList) {
        this.cityList = cityList;
    }
}
