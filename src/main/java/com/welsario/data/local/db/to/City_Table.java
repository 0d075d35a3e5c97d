/*
 * Maps City objects to and from rows of the SQLite table `City` through DBFlow's ModelAdapter
 * contract. The static Property fields name each column for query building. The bind methods copy
 * model getters into statement parameters in the column order of the SQL strings returned at the
 * bottom. loadFromCursor runs the reverse path, filling a City that newInstance supplies. The
 * column `id` is the primary key and drives the delete, update and exists lookups.
 */
package com.welsario.data.local.db.to;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLOperator;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class City_Table extends ModelAdapter<City> {
    /**
     * Typed column handles used to build queries such as id.eq(value); each name must match a
     * column in getCreationQuery.
     */
    public static final Property<String> id = new Property<String>(City.class, "id");
    public static final Property<String> name = new Property<String>(City.class, "name");
    public static final Property<Integer> regionMapZoom = new Property<Integer>(City.class, "regionMapZoom");
    public static final Property<String> slug = new Property<String>(City.class, "slug");
    public static final Property<Double> mapCenterLatitude = new Property<Double>(City.class, "mapCenterLatitude");
    public static final Property<Double> mapCenterLongitude = new Property<Double>(City.class, "mapCenterLongitude");
    public static final Property<Boolean> isDefault = new Property<Boolean>(City.class, "isDefault");
    /**
     * Order here follows the column order of the INSERT and CREATE statements.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, name, regionMapZoom, slug, mapCenterLatitude, mapCenterLongitude, isDefault};

    public City_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final Class<City> getModelClass() {
        return City.class;
    }

    @Override
    public final Property getProperty(String columnName) {
        // quoteIfNeeded wraps a bare name in backticks, so "slug" and "`slug`" reach the same
        // case; any other name falls to the default and throws.
        switch (com.raizlabs.android.dbflow.sql.QueryBuilder.quoteIfNeeded(columnName)) {
            case "`id`": {
                return id;
            }
            case "`name`": {
                return name;
            }
            case "`regionMapZoom`": {
                return regionMapZoom;
            }
            case "`slug`": {
                return slug;
            }
            case "`mapCenterLatitude`": {
                return mapCenterLatitude;
            }
            case "`mapCenterLongitude`": {
                return mapCenterLongitude;
            }
            case "`isDefault`": {
                return isDefault;
            }
            default: {
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
            }
        }
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, City model) {
        // Index 1 fills the only placeholder in getDeleteStatementQuery, so a row is deleted by id
        // alone.
        statement.bindStringOrNull(1, model.getId());
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, City model, int start) {
        // start shifts every index so the caller can place these values after earlier parameters;
        // with start 0, id goes to 1 and isDefault to 7, matching the seven placeholders of
        // getCompiledStatementQuery in order.
        statement.bindStringOrNull(start + 1, model.getId());
        statement.bindStringOrNull(start + 2, model.getName());
        statement.bindLong(start + 3, model.getRegionMapZoom());
        statement.bindStringOrNull(start + 4, model.getSlug());
        statement.bindDouble(start + 5, model.getMapCenterLatitude());
        statement.bindDouble(start + 6, model.getMapCenterLongitude());
        // The boolean is stored as 1 or 0 because the column is INTEGER; loadFromCursor reads it
        // back through getBoolean.
        statement.bindLong(start + 7, model.isDefault() ? 1L : 0L);
    }

    @Override
    public final void bindToInsertValues(ContentValues values, City model) {
        values.put("`id`", model.getId());
        values.put("`name`", model.getName());
        values.put("`regionMapZoom`", model.getRegionMapZoom());
        values.put("`slug`", model.getSlug());
        values.put("`mapCenterLatitude`", model.getMapCenterLatitude());
        values.put("`mapCenterLongitude`", model.getMapCenterLongitude());
        values.put("`isDefault`", model.isDefault() ? 1 : 0);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, City model) {
        // Parameters 1 to 7 fill the SET list and 8 fills WHERE; both take getId, so for id "a"
        // the row where id = 'a' is rewritten with id still 'a'.
        statement.bindStringOrNull(1, model.getId());
        statement.bindStringOrNull(2, model.getName());
        statement.bindLong(3, model.getRegionMapZoom());
        statement.bindStringOrNull(4, model.getSlug());
        statement.bindDouble(5, model.getMapCenterLatitude());
        statement.bindDouble(6, model.getMapCenterLongitude());
        statement.bindLong(7, model.isDefault() ? 1L : 0L);
        statement.bindStringOrNull(8, model.getId());
    }

    @Override
    public final boolean exists(City model, DatabaseWrapper wrapper) {
        // Runs a COUNT query filtered by the id clause; true when at least one row has the model's
        // id.
        return SQLite.selectCountOf().from(City.class).where(new SQLOperator[]{getPrimaryConditionClause(model)}).hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(City model) {
        OperatorGroup clause = OperatorGroup.clause();
        // The key is id alone, so two City objects with the same id address the same row.
        clause.and(id.eq(model.getId()));
        return clause;
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, City model) {
        // Text and number columns go through the cursor's OrDefault readers, which fall back to a
        // default when the column is absent or null.
        model.setId(cursor.getStringOrDefault("id"));

        model.setName(cursor.getStringOrDefault("name"));

        model.setRegionMapZoom(cursor.getIntOrDefault("regionMapZoom"));

        model.setSlug(cursor.getStringOrDefault("slug"));

        model.setMapCenterLatitude(cursor.getDoubleOrDefault("mapCenterLatitude"));

        model.setMapCenterLongitude(cursor.getDoubleOrDefault("mapCenterLongitude"));

        // isDefault is read by hand: index -1 means the cursor has no such column, and both that
        // case and a null value yield false.
        int index_isDefault = cursor.getColumnIndex("isDefault");
        if (index_isDefault != -1 && !cursor.isNull(index_isDefault)) {
            model.setDefault(cursor.getBoolean(index_isDefault));
        } else {
            model.setDefault(false);
        }
    }

    @Override
    public final City newInstance() {
        return new City();
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `City`(`id`,`name`,`regionMapZoom`,`slug`,`mapCenterLatitude`,`mapCenterLongitude`,`isDefault`) VALUES (?,?,?,?,?,?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // IF NOT EXISTS lets this run when the table is already there; id is the TEXT primary key,
        // coordinates are REAL.
        return "CREATE TABLE IF NOT EXISTS `City`(`id` TEXT, `name` TEXT, `regionMapZoom` INTEGER, `slug` TEXT, `mapCenterLatitude` REAL, `mapCenterLongitude` REAL, `isDefault` INTEGER, PRIMARY KEY(`id`))";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `City` WHERE `id`=?";
    }

    @Override
    public final String getTableName() {
        return "`City`";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // Eight placeholders: seven SET values, then the id for WHERE, bound in that order by
        // bindToUpdateStatement.
        return "UPDATE `City` SET `id`=?,`name`=?,`regionMapZoom`=?,`slug`=?,`mapCenterLatitude`=?,`mapCenterLongitude`=?,`isDefault`=? WHERE `id`=?";
    }
}
