/*
 * Maps SearchHistoryData objects to a SQLite table for the DBFlow library. The table has an
 * auto-incrementing integer id and two text columns, type and keyWord. The id is read as a field,
 * while the two text values go through the model's getters and setters. Each write path pairs a
 * fixed SQL string with a bind method whose placeholder order must match it, and loadFromCursor
 * reads a row back. The id generated on insert is written into the model through
 * updateAutoIncrement.
 */
package com.dorvatra.factory.entity;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

/**
 * This class is automatically generated based on the type {@link SearchHistoryData}.
 * It provides the adapter used to bind the model along with the projections and WHERE clause for
 * individual columns.
 */
public final class SearchHistoryData_Table extends ModelAdapter<SearchHistoryData> {
  /**
   * Primary Key.
   */
  public static final Property<Integer> id = new Property<Integer>(SearchHistoryData.class, "id");

  public static final Property<String> type = new Property<String>(SearchHistoryData.class, "type");

  public static final Property<String> keyWord = new Property<String>(SearchHistoryData.class, "keyWord");

  /**
   * Order matches the column order of the creation and compiled insert queries.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, type, keyWord};

  public SearchHistoryData_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<SearchHistoryData> getModelClass() {
    return SearchHistoryData.class;
  }

  @Override
  public final String getTableName() {
    return "`SearchHistoryData`";
  }

  @Override
  public final SearchHistoryData newInstance() {
    return new SearchHistoryData();
  }

  @Override
  public final Property getProperty(String name) {
    // Bare and backtick-quoted names both match after quoteIfNeeded; any other name throws.
    final String $ = QueryBuilder.quoteIfNeeded(name);
    switch ($) {
      case "`id`": {
        return id;
      }
      case "`type`": {
        return type;
      }
      case "`keyWord`": {
        return keyWord;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final void updateAutoIncrement(SearchHistoryData model, Number id) {
    // Narrowed with intValue, so a row id past the int range would wrap.
    model.id = id.intValue();
  }

  @Override
  public final Number getAutoIncrementingId(SearchHistoryData model) {
    return model.id;
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final ModelSaver<SearchHistoryData> createSingleModelSaver() {
    return new AutoIncrementModelSaver<SearchHistoryData>();
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, SearchHistoryData model) {
    // id is omitted so SQLite assigns it; a null type or keyWord is put into the ContentValues as
    // null.
    values.put("`type`", model.getType());
    values.put("`keyWord`", model.getKeyWord());
  }

  @Override
  public final void bindToContentValues(ContentValues values, SearchHistoryData model) {
    values.put("`id`", model.id);
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, SearchHistoryData model,
      int start) {
    // bindStringOrNull binds SQL NULL for a null string rather than failing. With start 1, passed
    // from bindToStatement, these fill slots 2 and 3 after id.
    statement.bindStringOrNull(start + 1, model.getType());
    statement.bindStringOrNull(start + 2, model.getKeyWord());
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, SearchHistoryData model) {
    statement.bindLong(1, model.id);
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, SearchHistoryData model) {
    // Slot 1 is the SET id and slot 4 is the WHERE id, and both take model.id. The key stays
    // unchanged while type and keyWord in slots 2 and 3 are rewritten.
    statement.bindLong(1, model.id);
    statement.bindStringOrNull(2, model.getType());
    statement.bindStringOrNull(3, model.getKeyWord());
    statement.bindLong(4, model.id);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, SearchHistoryData model) {
    statement.bindLong(1, model.id);
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `SearchHistoryData`(`type`,`keyWord`) VALUES (?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `SearchHistoryData`(`id`,`type`,`keyWord`) VALUES (?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `SearchHistoryData` SET `id`=?,`type`=?,`keyWord`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `SearchHistoryData` WHERE `id`=?";
  }

  @Override
  public final String getCreationQuery() {
    // The text columns allow NULL, which fits the null handling in the bind methods.
    return "CREATE TABLE IF NOT EXISTS `SearchHistoryData`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `type` TEXT, `keyWord` TEXT)";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, SearchHistoryData model) {
    // getIntOrDefault and getStringOrDefault fall back to a default for a missing or NULL column,
    // so setType and setKeyWord may receive that default.
    model.id = cursor.getIntOrDefault("id");
    model.setType(cursor.getStringOrDefault("type"));
    model.setKeyWord(cursor.getStringOrDefault("keyWord"));
  }

  @Override
  public final boolean exists(SearchHistoryData model, DatabaseWrapper wrapper) {
    // A model with id 0 or below is treated as never saved and skips the count query.
    return model.id > 0 && SQLite.selectCountOf()
    .from(SearchHistoryData.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(SearchHistoryData model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.id));
    return clause;
  }
}
