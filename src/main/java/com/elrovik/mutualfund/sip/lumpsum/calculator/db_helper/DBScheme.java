/*
 * Reads mutual fund schemes from a local SQLite database and sets their pinned flag. One shared
 * instance, made on first request through getInstance, holds the category, fund house and fund
 * type helpers, whose table and column names go into every query. Each read method builds the same
 * four-table inner join of Scheme, fund house, category and fund type, renames the columns with
 * aliases, runs it with rawQuery and copies each row into a Scheme bean by those aliases. Every
 * method opens the database with getWritableDatabase, stores it in the database field and closes
 * it at the end, so no connection stays open between calls.
 */
package com.elrovik.mutualfund.sip.lumpsum.calculator.db_helper;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.elrovik.mutualfund.sip.lumpsum.calculator.bean.Scheme;

import java.util.ArrayList;

public class DBScheme extends BaseDBHelper {

  /**
   * Reassigned at the start of every method and closed at its end; between calls it refers to a
   * closed database.
   */
  public SQLiteDatabase database;
  /**
   * Created on the first getInstance call and then reused for the life of the process.
   */
  private static DBScheme  instance;
  public final String schemeTable = "Scheme";
  /**
   * Column names carry the table prefix so they stay unambiguous in the joins; for example
   * schemeIdColumn is "Scheme.SchemeID".
   */
  public  final String schemeIdColumn= schemeTable+".SchemeID";
  public  final String fundHouseIdColumn= schemeTable+".FundHouseID";
  public  final String categoryIdColumn= schemeTable+".CategoryID";
  public  final String schemeTypeColumn= schemeTable+".SchemeType";
  public  final String schemeCodeColumn= schemeTable+".SchemeCode";
  public  final String schemeNameColumn= schemeTable+".SchemeName";
  /**
   * Unlike the other columns this one has no table prefix, so the joins only work while no other
   * joined table has a column with the same name.
   */
  public  final String pinnedColumn= "isPinned";

  /**
   * These helpers supply the table and column names of the joined tables, so renaming a column
   * there changes every query here.
   */
  public final DBCategory categoryHelper;
  public final DBFundHouse fundHouseHelper;
  public final DBFundType fundTypeHelper;

  private DBScheme(Context context)
  {
    super(context);
    this.categoryHelper = DBCategory.getInstance(context);
    this.fundHouseHelper = DBFundHouse.getInstance(context);
    this.fundTypeHelper = DBFundType.getInstance(context);
  }


  /**
   * Later calls return the existing instance and ignore the context they are given.
   */
  public static DBScheme  getInstance(Context context)
  {
    if(instance==null) instance = new DBScheme(context);
    return instance;
  }


  /**
   * Returns the schemes of one fund house, pinned ones first and then by scheme name. Because all
   * joins are inner joins, a scheme with no matching fund house, category or fund type row is left
   * out. If nothing matches, the list is empty.
   */
  public ArrayList<Scheme> getAllSchemeByFundHouse(int fundHouseId)
  {
    database = this.getWritableDatabase();
    ArrayList<Scheme> schemeList = new ArrayList<>();
    // Each AS alias is the name that getColumnIndex looks up below, so an alias and its read must
    // change together. The fund house id is an int, so concatenating it can only add a number to
    // the SQL.
    String sql = "Select "+
            schemeIdColumn+" AS SchemeID,"+
            fundHouseIdColumn+" AS FundID,"+
            categoryIdColumn+" AS CategoryID,"+
            pinnedColumn+" AS PinnedItem,"+
            schemeTypeColumn+ " AS SchemeType,"+
            schemeCodeColumn+" AS SchemeCode,"+
            schemeNameColumn+" AS SchemeName, "+
            fundHouseHelper.fundHouseNameColumn+" AS FundHouseName,"+
            categoryHelper.categoryNameColumn+" AS CategoryName,"+
            categoryHelper.categoryFundTypeIdColumn+" AS FundTypeID,"+
            fundTypeHelper.fundTypeNameColumn+" AS FundType"+
            " FROM "+schemeTable+
            " INNER JOIN "+fundHouseHelper.fundHouseTable+
            " ON "+fundHouseHelper.fundHouseIdColumn+" =" +fundHouseIdColumn+
            " INNER JOIN "+categoryHelper.categoryTable+
            " ON "+categoryHelper.categoryIdColumn+" =" +categoryIdColumn+
            " INNER JOIN "+fundTypeHelper.fundTypeTable+
            " ON "+fundTypeHelper.fundTypeIdColumn+" =" +categoryHelper.categoryFundTypeIdColumn+
            " Where "+fundHouseIdColumn+"="+fundHouseId+
            " ORDER BY "+pinnedColumn+" DESC,"+schemeNameColumn;
    Log.d("SchemeQuery",sql);
    // No bind arguments are passed because every value is already in the SQL text.
    Cursor c  = database.rawQuery(sql,null);

    // On an empty result moveToFirst returns false, so the loop is skipped and an empty list is
    // returned.
    if(c.moveToFirst())
    {
      do{

        Scheme scheme = new Scheme();
        scheme.setSchemeID(c.getInt(c.getColumnIndex("SchemeID")));
        // Only a stored value of exactly 1 counts as pinned; any other value reads as unpinned.
        scheme.setPinned((c.getInt(c.getColumnIndex("PinnedItem"))==1)? true: false);
        scheme.setFundHouseID(c.getInt(c.getColumnIndex("FundID")));
        scheme.setFundHouseName(c.getString(c.getColumnIndex("FundHouseName")));
        scheme.setCategoryID(c.getInt(c.getColumnIndex("CategoryID")));
        scheme.setCategoryName(c.getString(c.getColumnIndex("CategoryName")));
        scheme.setFundTypeID(c.getInt(c.getColumnIndex("FundTypeID")));
        scheme.setFundType(c.getString(c.getColumnIndex("FundType")));

        scheme.setSchemeType(c.getString(c.getColumnIndex("SchemeType")));
        // The scheme code is read as an int, so a code stored as text or as a number beyond int
        // range would not come back as stored.
        scheme.setSchemeCode(c.getInt(c.getColumnIndex("SchemeCode")));
        scheme.setSchemeName(c.getString(c.getColumnIndex("SchemeName")));
        schemeList.add(scheme);

      }while(c.moveToNext());

    }
    // The cursor is closed before the database it reads from.
    c.close();
    if(database!=null) database.close();

    return schemeList;
  }

  /**
   * Same as getAllSchemeByFundHouse, with a second filter on fund type. The fund type table is
   * reached through the category's fund type id, so a scheme's fund type is the one set on its
   * category. For example, fund house 3 and fund type 2 keep only schemes of house 3 whose
   * category points to fund type 2.
   */
  public ArrayList<Scheme> getAllSchemeByFundHouseFundType(int fundHouseId, int fundTypeId)
  {
    database = this.getWritableDatabase();
    ArrayList<Scheme> schemeList = new ArrayList<>();
    String sql = "Select "+
            schemeIdColumn+" AS SchemeID,"+
            fundHouseIdColumn+" AS FundID,"+
            categoryIdColumn+" AS CategoryID,"+
            pinnedColumn+" AS PinnedItem,"+
            schemeTypeColumn+ " AS SchemeType,"+
            schemeCodeColumn+" AS SchemeCode,"+
            schemeNameColumn+" AS SchemeName, "+
            fundHouseHelper.fundHouseNameColumn+" AS FundHouseName,"+
            categoryHelper.categoryNameColumn+" AS CategoryName,"+
            categoryHelper.categoryFundTypeIdColumn+" AS FundTypeID,"+
            fundTypeHelper.fundTypeNameColumn+" AS FundType"+
            " FROM "+schemeTable+
            " INNER JOIN "+fundHouseHelper.fundHouseTable+
            " ON "+fundHouseHelper.fundHouseIdColumn+" =" +fundHouseIdColumn+
            " INNER JOIN "+categoryHelper.categoryTable+
            " ON "+categoryHelper.categoryIdColumn+" =" +categoryIdColumn+
            " INNER JOIN "+fundTypeHelper.fundTypeTable+
            " ON "+fundTypeHelper.fundTypeIdColumn+" =" +categoryHelper.categoryFundTypeIdColumn+
            " Where "+fundHouseIdColumn+"="+fundHouseId+
            " AND "+fundTypeHelper.fundTypeIdColumn+"="+fundTypeId+
            " ORDER BY "+pinnedColumn+" DESC,"+schemeNameColumn;
    Log.d("SchemeQuery",sql);
    Cursor c  = database.rawQuery(sql,null);

    if(c.moveToFirst())
    {
      do{

        Scheme scheme = new Scheme();
        scheme.setSchemeID(c.getInt(c.getColumnIndex("SchemeID")));
        // The same rule as the other reads: only a value of 1 marks the scheme as pinned.
        scheme.setPinned((c.getInt(c.getColumnIndex("PinnedItem"))==1)? true: false);
        scheme.setFundHouseID(c.getInt(c.getColumnIndex("FundID")));
        scheme.setFundHouseName(c.getString(c.getColumnIndex("FundHouseName")));
        scheme.setCategoryID(c.getInt(c.getColumnIndex("CategoryID")));
        scheme.setCategoryName(c.getString(c.getColumnIndex("CategoryName")));
        scheme.setFundTypeID(c.getInt(c.getColumnIndex("FundTypeID")));
        scheme.setFundType(c.getString(c.getColumnIndex("FundType")));

        scheme.setSchemeType(c.getString(c.getColumnIndex("SchemeType")));
        scheme.setSchemeCode(c.getInt(c.getColumnIndex("SchemeCode")));
        scheme.setSchemeName(c.getString(c.getColumnIndex("SchemeName")));
        schemeList.add(scheme);

      }while(c.moveToNext());

    }
    // Closing the cursor and then the database leaves the shared field pointing at a closed
    // connection until the next call reopens it.
    c.close();
    if(database!=null) database.close();

    return schemeList;
  }

  /**
   * Writes value into the pin column as given. The read methods treat only 1 as pinned, so passing
   * 1 pins and any other value unpins. If no scheme has this id the update changes no rows and
   * reports nothing.
   */
  public void setPinned(int schemeID, int value)
  {
    database = getWritableDatabase();
    String updateQuery = "UPDATE "+schemeTable+" SET "+pinnedColumn+
            " = "+value+" WHERE "+schemeIdColumn+
            "="+schemeID;
    database.execSQL(updateQuery);
    // The connection is closed right after the write, matching the open-per-call pattern of the
    // reads.
    database.close();
  }

  /**
   * Returns every scheme whose pin column equals 1, across all fund houses, sorted only by scheme
   * name because every row is pinned. If nothing is pinned the list is empty.
   */
  public ArrayList<Scheme> getPinnedItem()
  {
    database = this.getWritableDatabase();
    ArrayList<Scheme> schemeList = new ArrayList<>();
    String sql = "Select "+
            schemeIdColumn+" AS SchemeID,"+
            fundHouseIdColumn+" AS FundID,"+
            categoryIdColumn+" AS CategoryID,"+
            pinnedColumn+" AS PinnedItem,"+
            schemeTypeColumn+ " AS SchemeType,"+
            schemeCodeColumn+" AS SchemeCode,"+
            schemeNameColumn+" AS SchemeName, "+
            fundHouseHelper.fundHouseNameColumn+" AS FundHouseName,"+
            categoryHelper.categoryNameColumn+" AS CategoryName,"+
            categoryHelper.categoryFundTypeIdColumn+" AS FundTypeID,"+
            fundTypeHelper.fundTypeNameColumn+" AS FundType"+
            " FROM "+schemeTable+
            " INNER JOIN "+fundHouseHelper.fundHouseTable+
            " ON "+fundHouseHelper.fundHouseIdColumn+" =" +fundHouseIdColumn+
            " INNER JOIN "+categoryHelper.categoryTable+
            " ON "+categoryHelper.categoryIdColumn+" =" +categoryIdColumn+
            " INNER JOIN "+fundTypeHelper.fundTypeTable+
            " ON "+fundTypeHelper.fundTypeIdColumn+" =" +categoryHelper.categoryFundTypeIdColumn+
            " Where "+pinnedColumn+"=1 ORDER BY "+schemeNameColumn;
    Log.d("SchemeQuery",sql);
    Cursor c  = database.rawQuery(sql,null);

    // With no pinned schemes the loop never runs and the empty list is returned.
    if(c.moveToFirst())
    {
      do{

        Scheme scheme = new Scheme();
        scheme.setSchemeID(c.getInt(c.getColumnIndex("SchemeID")));
        // Every row here passed the filter for a value of 1, so this always sets pinned to true.
        scheme.setPinned((c.getInt(c.getColumnIndex("PinnedItem"))==1)? true: false);
        scheme.setFundHouseID(c.getInt(c.getColumnIndex("FundID")));
        scheme.setFundHouseName(c.getString(c.getColumnIndex("FundHouseName")));
        scheme.setCategoryID(c.getInt(c.getColumnIndex("CategoryID")));
        scheme.setCategoryName(c.getString(c.getColumnIndex("CategoryName")));
        scheme.setFundTypeID(c.getInt(c.getColumnIndex("FundTypeID")));
        scheme.setFundType(c.getString(c.getColumnIndex("FundType")));

        scheme.setSchemeType(c.getString(c.getColumnIndex("SchemeType")));
        scheme.setSchemeCode(c.getInt(c.getColumnIndex("SchemeCode")));
        scheme.setSchemeName(c.getString(c.getColumnIndex("SchemeName")));
        schemeList.add(scheme);

      }while(c.moveToNext());

    }
    c.close();
    if(database!=null) database.close();

    return schemeList;
  }

  /**
   * Looks up one scheme by id through the same joins. If no row matches, it returns the Scheme
   * made by the no-argument constructor, not null, so callers must recognise that empty result
   * some other way.
   */
  public Scheme getSchemeByScheamID(int scheme_id)
  {

    database = this.getWritableDatabase();
    // Created before the query so there is an object to return even when no row matches.
    Scheme scheme = new Scheme();
    String sql = "Select "+
            schemeIdColumn+" AS SchemeID,"+
            fundHouseIdColumn+" AS FundID,"+
            categoryIdColumn+" AS CategoryID,"+
            pinnedColumn+" AS PinnedItem,"+
            schemeTypeColumn+ " AS SchemeType,"+
            schemeCodeColumn+" AS SchemeCode,"+
            schemeNameColumn+" AS SchemeName, "+
            fundHouseHelper.fundHouseNameColumn+" AS FundHouseName,"+
            categoryHelper.categoryNameColumn+" AS CategoryName,"+
            categoryHelper.categoryFundTypeIdColumn+" AS FundTypeID,"+
            fundTypeHelper.fundTypeNameColumn+" AS FundType"+
            " FROM "+schemeTable+
            " INNER JOIN "+fundHouseHelper.fundHouseTable+
            " ON "+fundHouseHelper.fundHouseIdColumn+" =" +fundHouseIdColumn+
            " INNER JOIN "+categoryHelper.categoryTable+
            " ON "+categoryHelper.categoryIdColumn+" =" +categoryIdColumn+
            " INNER JOIN "+fundTypeHelper.fundTypeTable+
            " ON "+fundTypeHelper.fundTypeIdColumn+" =" +categoryHelper.categoryFundTypeIdColumn+
            " Where "+schemeIdColumn+"="+scheme_id+
            " ORDER BY "+pinnedColumn+" DESC,"+schemeNameColumn;
    // Only the first row is read, so if several rows matched, the ORDER BY clause would decide
    // which one is returned.
    Log.d("SchemeQuery",sql);
    Cursor c  = database.rawQuery(sql,null);

    // When this is false, none of the setters run and the scheme keeps its constructor defaults.
    if(c.moveToFirst())
    {

      scheme.setSchemeID(c.getInt(c.getColumnIndex("SchemeID")));
      scheme.setPinned((c.getInt(c.getColumnIndex("PinnedItem"))==1)? true: false);
      scheme.setFundHouseID(c.getInt(c.getColumnIndex("FundID")));
      scheme.setFundHouseName(c.getString(c.getColumnIndex("FundHouseName")));
      scheme.setCategoryID(c.getInt(c.getColumnIndex("CategoryID")));
      scheme.setCategoryName(c.getString(c.getColumnIndex("CategoryName")));
      scheme.setFundTypeID(c.getInt(c.getColumnIndex("FundTypeID")));
      scheme.setFundType(c.getString(c.getColumnIndex("FundType")));

      scheme.setSchemeType(c.getString(c.getColumnIndex("SchemeType")));
      scheme.setSchemeCode(c.getInt(c.getColumnIndex("SchemeCode")));
      scheme.setSchemeName(c.getString(c.getColumnIndex("SchemeName")));

    }

    // The cursor and database are closed on both paths, whether or not a row was found.
    c.close();
    if(database!=null) database.close();

    return scheme;
  }

}
