// Stands in for DBFlow 4's IProperty (not served): something a query can select or order by.
package com.raizlabs.android.dbflow.sql.language.property;

public interface IProperty {

    String getQuery();
}
