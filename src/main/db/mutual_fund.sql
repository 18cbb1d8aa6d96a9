-- Schema and seed of assets/databases/mutual_fund.db (opened by SQLiteAssetHelper through BaseDBHelper).
-- Tables and columns follow the queries in db_helper/. Fund houses and schemes are invented sample data.
PRAGMA user_version = 1;

CREATE TABLE FundHouse (
    FundHouseID INTEGER PRIMARY KEY,
    FundHouseName VARCHAR(200) NOT NULL,
    Count INTEGER NOT NULL DEFAULT 0
);

CREATE TABLE FundType (
    FundTypeID INTEGER PRIMARY KEY,
    FundType VARCHAR(100) NOT NULL,
    Sequence INTEGER NOT NULL DEFAULT 0
);

CREATE TABLE Category (
    CategoryID INTEGER PRIMARY KEY,
    CategoryName VARCHAR(200) NOT NULL,
    FundTypeID INTEGER NOT NULL REFERENCES FundType(FundTypeID)
);

CREATE TABLE Scheme (
    SchemeID INTEGER PRIMARY KEY,
    FundHouseID INTEGER NOT NULL REFERENCES FundHouse(FundHouseID),
    CategoryID INTEGER NOT NULL REFERENCES Category(CategoryID),
    SchemeType VARCHAR(100) NOT NULL,
    SchemeCode INTEGER NOT NULL UNIQUE,
    SchemeName VARCHAR(500) NOT NULL,
    isPinned INTEGER NOT NULL DEFAULT 0
);

CREATE TABLE Portfolio (
    FolioID INTEGER PRIMARY KEY AUTOINCREMENT,
    FolioNumber INTEGER,
    SchemeID INTEGER,
    FundHouseID INTEGER,
    StartingDate VARCHAR(20),
    deductionDate INTEGER,
    SIPAmount REAL,
    UnitBalance REAL,
    CurrentUnitPrice REAL,
    MarketValue REAL,
    InvestmentValue REAL,
    InstallmentCompleted INTEGER
);

-- Same DDL as DBMFScheme.createTable()
CREATE TABLE MFSchame (SchemeCode int NOT NULL UNIQUE , ISINDivPayoutISINGrowth VARCHAR(50), ISINDivReinvestment VARCHAR(50), SchemeName VARCHAR(500),ResentDate datetime);

INSERT INTO FundHouse (FundHouseID, FundHouseName, Count) VALUES
    (1, 'Alpha Mutual Fund', 0),
    (2, 'Beacon Mutual Fund', 0),
    (3, 'Cedar Mutual Fund', 0),
    (4, 'Delta Mutual Fund', 0);

-- FundTypeID 0 is taken by the "All" entry the app adds in code.
INSERT INTO FundType (FundTypeID, FundType, Sequence) VALUES
    (1, 'Equity', 1),
    (2, 'Debt', 2),
    (3, 'Hybrid', 3),
    (4, 'Other', 4);

INSERT INTO Category (CategoryID, CategoryName, FundTypeID) VALUES
    (1, 'Large Cap Fund', 1),
    (2, 'Mid Cap Fund', 1),
    (3, 'ELSS', 1),
    (4, 'Liquid Fund', 2),
    (5, 'Short Duration Fund', 2),
    (6, 'Aggressive Hybrid Fund', 3),
    (7, 'Balanced Advantage Fund', 3),
    (8, 'Index Fund', 4);

INSERT INTO Scheme (SchemeID, FundHouseID, CategoryID, SchemeType, SchemeCode, SchemeName, isPinned) VALUES
    (1, 1, 1, 'Open Ended Schemes', 100101, 'Alpha Large Cap Fund - Growth', 0),
    (2, 1, 4, 'Open Ended Schemes', 100102, 'Alpha Liquid Fund - Growth', 0),
    (3, 1, 6, 'Open Ended Schemes', 100103, 'Alpha Aggressive Hybrid Fund - Growth', 0),
    (4, 2, 2, 'Open Ended Schemes', 100201, 'Beacon Mid Cap Fund - Growth', 0),
    (5, 2, 5, 'Open Ended Schemes', 100202, 'Beacon Short Duration Fund - Growth', 0),
    (6, 3, 3, 'Open Ended Schemes', 100301, 'Cedar ELSS Tax Saver Fund - Growth', 0),
    (7, 3, 7, 'Open Ended Schemes', 100302, 'Cedar Balanced Advantage Fund - Growth', 0),
    (8, 4, 8, 'Open Ended Schemes', 100401, 'Delta Large Cap Index Fund - Growth', 0);
