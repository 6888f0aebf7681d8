/*
 * Keeps the calculator's records in an SQLite file through SQLiteOpenHelper. Two tables are
 * created the first time the file is opened: one with a new row per result and one with a single
 * row per project and site, which holds the screen state. open() must run before any store or
 * fetch, because all of them go through the database field it sets. The column-name arrays define
 * the schema and also the order in which the varargs helpers pair values with columns.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Stores a row of results on each Calculate, and the screen state once per project and site.
 */
public class RecordDatabase extends SQLiteOpenHelper {

	/**
	 * Table names that are shared by the CREATE statements, the inserts and the query, so that all
	 * of them stay consistent.
	 */
	static final String RESULTS_TABLE = "results", STATE_TABLE = "state";

	/** The thirteen label texts, in the order of MainActivity.fieldTexts. */
	static final String[] TEXT_COLUMNS = { "uniaxial_text", "rqd_text",
			"spacing_text", "persistence_text", "aperture_text",
			"roughness_text", "infilling_text", "weathering_text",
			"groundwater_text", "orientation_text", "strength_class_text",
			"rqd_class_text", "favourability_text" };

	/** The nine parameter ratings, then the totals and the rock class strings. */
	static final String[] RATING_COLUMNS = { "uniaxial_rating", "rqd_rating",
			"spacing_rating", "persistence_rating", "aperture_rating",
			"roughness_rating", "infilling_rating", "weathering_rating",
			"groundwater_rating", "total_rating", "orientation_adjustment",
			"rmr" };
	/**
	 * Text columns because these results are shown as ranges such as "300-400 kPa".
	 */
	static final String[] CLASS_COLUMNS = { "rock_class", "description",
			"stand_up_time", "cohesion", "friction_angle" };

	/** The ten slider positions, orientation last. */
	static final String[] POSITION_COLUMNS = { "uniaxial_position",
			"rqd_position", "spacing_position", "persistence_position",
			"aperture_position", "roughness_position", "infilling_position",
			"weathering_position", "groundwater_position",
			"orientation_position" };

	/**
	 * Null until open() runs; storeResult, storeState and fetchState throw NullPointerException if
	 * called before it.
	 */
	private SQLiteDatabase database;

	public RecordDatabase(Context context) {
		// Version 1 with a null factory, so default cursors are used. onCreate runs only when
		// records.db does not yet exist.
		super(context, "records.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Builds, in this order: _id, project, site, the thirteen *_text columns, structure, the
		// twelve rating INTEGERs and the five class TEXTs. columns() supplies each leading comma.
		db.execSQL("CREATE TABLE " + RESULTS_TABLE
				+ " (_id INTEGER PRIMARY KEY AUTOINCREMENT, project TEXT, site TEXT"
				+ columns(TEXT_COLUMNS, "TEXT") + ", structure TEXT"
				+ columns(RATING_COLUMNS, "INTEGER")
				+ columns(CLASS_COLUMNS, "TEXT") + ")");
		// UNIQUE (project, site) is the conflict that storeState relies on to replace a row. NOT
		// NULL makes a row with a null key fail to insert.
		db.execSQL("CREATE TABLE " + STATE_TABLE
				+ " (project TEXT NOT NULL, site TEXT NOT NULL"
				+ columns(POSITION_COLUMNS, "INTEGER") + ", structure_position INTEGER"
				+ columns(TEXT_COLUMNS, "TEXT") + ", UNIQUE (project, site))");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/**
	 * Opens or creates the file, which runs onCreate the first time; it may do disk work.
	 */
	public void open() {
		database = getWritableDatabase();
	}

	public void storeResult(String projectKey, String siteKey, String uniaxial,
			String rqd, String spacing, String persistence, String aperture,
			String roughness, String infilling, String weathering,
			String groundwater, String orientation, String strengthClass,
			String rqdClass, String favourability, String structure,
			int uniaxialRating, int rqdRating, int spacingRating,
			int persistenceRating, int apertureRating, int roughnessRating,
			int infillingRating, int weatheringRating, int groundwaterRating,
			int totalRating, int orientationAdjustment, int rmr,
			String rockClass, String description, String standUpTime,
			String cohesion, String frictionAngle) {
		// Every result row carries its project and site keys, but nothing here stops duplicates,
		// so each call adds one row.
		ContentValues values = keys(projectKey, siteKey);
		// The arguments are paired with TEXT_COLUMNS by position; swapping two arguments stores
		// each text under the other's column without any error.
		putTexts(values, TEXT_COLUMNS, uniaxial, rqd, spacing, persistence,
				aperture, roughness, infilling, weathering, groundwater,
				orientation, strengthClass, rqdClass, favourability);
		values.put("structure", structure);
		// Twelve ints for the twelve RATING_COLUMNS, in order, ending with total, orientation
		// adjustment and rmr.
		putNumbers(values, RATING_COLUMNS, uniaxialRating, rqdRating,
				spacingRating, persistenceRating, apertureRating,
				roughnessRating, infillingRating, weatheringRating,
				groundwaterRating, totalRating, orientationAdjustment, rmr);
		putTexts(values, CLASS_COLUMNS, rockClass, description, standUpTime,
				cohesion, frictionAngle);
		// insert reports failure by returning -1 instead of throwing, and that value is not
		// checked here.
		database.insert(RESULTS_TABLE, null, values);
	}

	/** Replaces the earlier state of the same project and site. */
	public void storeState(String projectKey, String siteKey, int uniaxialPosition,
			int rqdPosition, int spacingPosition, int persistencePosition,
			int aperturePosition, int roughnessPosition, int infillingPosition,
			int weatheringPosition, int groundwaterPosition,
			int orientationPosition, int structurePosition, String uniaxial,
			String rqd, String spacing, String persistence, String aperture,
			String roughness, String infilling, String weathering,
			String groundwater, String orientation, String strengthClass,
			String rqdClass, String favourability) {
		// The keys are the conflict target: a second call with the same project and site replaces
		// the row instead of adding one.
		ContentValues values = keys(projectKey, siteKey);
		putNumbers(values, POSITION_COLUMNS, uniaxialPosition, rqdPosition,
				spacingPosition, persistencePosition, aperturePosition,
				roughnessPosition, infillingPosition, weatheringPosition,
				groundwaterPosition, orientationPosition);
		// The spinner position is kept apart from POSITION_COLUMNS, which is why fetchState places
		// it on its own at index 13.
		values.put("structure_position", structurePosition);
		putTexts(values, TEXT_COLUMNS, uniaxial, rqd, spacing, persistence,
				aperture, roughness, infilling, weathering, groundwater,
				orientation, strengthClass, rqdClass, favourability);
		// CONFLICT_REPLACE deletes the existing (project, site) row and inserts this one, so the
		// table holds at most one row per pair.
		database.insertWithOnConflict(STATE_TABLE, null, values,
				SQLiteDatabase.CONFLICT_REPLACE);
	}

	/**
	 * The saved state of a project and site: the label texts (columns 0 to 12), the spinner
	 * position (13) and the slider positions (14 to 23). Empty before the first save.
	 */
	public Cursor fetchState(String projectKey, String siteKey) {
		// 24 = 13 text columns + 1 spinner column + 10 slider columns.
		String[] columns = new String[24];
		System.arraycopy(TEXT_COLUMNS, 0, columns, 0, TEXT_COLUMNS.length);
		columns[13] = "structure_position";
		// The slider positions land at indexes 14 to 23; the callers read the cursor by these
		// indexes.
		System.arraycopy(POSITION_COLUMNS, 0, columns, 14, POSITION_COLUMNS.length);
		// The caller owns the returned cursor and must close it; it has no rows if this pair was
		// never stored.
		return database.query(STATE_TABLE, columns, "project = ? AND site = ?",
				new String[] { projectKey, siteKey }, null, null, null);
	}

	/**
	 * Example: columns(CLASS_COLUMNS, "TEXT") gives ", rock_class TEXT, description TEXT,
	 * stand_up_time TEXT, cohesion TEXT, friction_angle TEXT". The leading comma lets it follow
	 * the fixed columns directly.
	 */
	private static String columns(String[] names, String type) {
		StringBuilder sb = new StringBuilder();
		for (String name : names) {
			sb.append(", ").append(name).append(' ').append(type);
		}
		return sb.toString();
	}

	private static ContentValues keys(String projectKey, String siteKey) {
		ContentValues values = new ContentValues();
		values.put("project", projectKey);
		values.put("site", siteKey);
		return values;
	}

	/**
	 * Loops over the column count, so a shorter texts array throws ArrayIndexOutOfBoundsException
	 * and extra texts are ignored. A null text is stored as SQL NULL.
	 */
	private static void putTexts(ContentValues values, String[] columns, String... texts) {
		for (int i = 0; i < columns.length; i++) {
			values.put(columns[i], texts[i]);
		}
	}

	/**
	 * Same pairing rule as putTexts, for integer columns.
	 */
	private static void putNumbers(ContentValues values, String[] columns, int... numbers) {
		for (int i = 0; i < columns.length; i++) {
			values.put(columns[i], numbers[i]);
		}
	}
}
