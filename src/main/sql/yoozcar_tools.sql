-- The local database "yoozcar_tools" that DatabaseHelper copies from the assets on first start
-- (and again whenever its dbVersion changes). Built into target/assets by src/build/MakeDb.java.
-- Ids are INTEGER columns: the app binds every parameter as text ('12'), and the column affinity
-- turns it back into a number for the comparison.

-- Android keeps the collation locale here; it would add it itself on a writable open.
CREATE TABLE android_metadata (locale TEXT);
INSERT INTO android_metadata VALUES ('en_US');

-- Provinces (type 1, root 0), their cities (type 2, root = province id) and city areas
-- (type 3, root = city id). MyCity walks root by root, MyCitySearch lists type 2 with the province
-- name, RequestRepairFragment hides the area picker of a city without type 3 rows.
CREATE TABLE locations (id INTEGER PRIMARY KEY, name TEXT, root INTEGER, type INTEGER);
INSERT INTO locations VALUES (1, 'تهران', 0, 1);
INSERT INTO locations VALUES (2, 'اصفهان', 0, 1);
INSERT INTO locations VALUES (3, 'فارس', 0, 1);
INSERT INTO locations VALUES (4, 'خراسان رضوی', 0, 1);
INSERT INTO locations VALUES (5, 'آذربایجان شرقی', 0, 1);
INSERT INTO locations VALUES (6, 'خوزستان', 0, 1);
INSERT INTO locations VALUES (7, 'مازندران', 0, 1);
INSERT INTO locations VALUES (8, 'گیلان', 0, 1);
INSERT INTO locations VALUES (9, 'البرز', 0, 1);
INSERT INTO locations VALUES (10, 'کرمان', 0, 1);
INSERT INTO locations VALUES (101, 'تهران', 1, 2);
INSERT INTO locations VALUES (102, 'شهریار', 1, 2);
INSERT INTO locations VALUES (103, 'اسلامشهر', 1, 2);
INSERT INTO locations VALUES (104, 'اصفهان', 2, 2);
INSERT INTO locations VALUES (105, 'کاشان', 2, 2);
INSERT INTO locations VALUES (106, 'نجف‌آباد', 2, 2);
INSERT INTO locations VALUES (107, 'شیراز', 3, 2);
INSERT INTO locations VALUES (108, 'مرودشت', 3, 2);
INSERT INTO locations VALUES (109, 'مشهد', 4, 2);
INSERT INTO locations VALUES (110, 'نیشابور', 4, 2);
INSERT INTO locations VALUES (111, 'تبریز', 5, 2);
INSERT INTO locations VALUES (112, 'مراغه', 5, 2);
INSERT INTO locations VALUES (113, 'اهواز', 6, 2);
INSERT INTO locations VALUES (114, 'آبادان', 6, 2);
INSERT INTO locations VALUES (115, 'دزفول', 6, 2);
INSERT INTO locations VALUES (116, 'ساری', 7, 2);
INSERT INTO locations VALUES (117, 'بابل', 7, 2);
INSERT INTO locations VALUES (118, 'رشت', 8, 2);
INSERT INTO locations VALUES (119, 'بندر انزلی', 8, 2);
INSERT INTO locations VALUES (120, 'کرج', 9, 2);
INSERT INTO locations VALUES (121, 'کرمان', 10, 2);
INSERT INTO locations VALUES (122, 'رفسنجان', 10, 2);
INSERT INTO locations VALUES (1001, 'منطقه ۱', 101, 3);
INSERT INTO locations VALUES (1002, 'منطقه ۲', 101, 3);
INSERT INTO locations VALUES (1003, 'منطقه ۳', 101, 3);
INSERT INTO locations VALUES (1004, 'منطقه ۴', 101, 3);
INSERT INTO locations VALUES (1005, 'منطقه ۵', 101, 3);
INSERT INTO locations VALUES (1006, 'منطقه ۱', 104, 3);
INSERT INTO locations VALUES (1007, 'منطقه ۲', 104, 3);
INSERT INTO locations VALUES (1008, 'منطقه ۳', 104, 3);
INSERT INTO locations VALUES (1009, 'منطقه ۱', 109, 3);
INSERT INTO locations VALUES (1010, 'منطقه ۲', 109, 3);

-- Car types: brands have Root 0, models point at their brand, so a car's title is the brand's
-- txtFa, a space, then the model's. Cat: 1 passenger car, 2 SUV (0 for brands); Weight: engine
-- size in cc. list-all replaces the whole table from the server.
CREATE TABLE tbl_Cars (id INTEGER PRIMARY KEY, txtEn TEXT, txtFa TEXT, Root INTEGER, Cod TEXT, Cat INTEGER, Weight INTEGER);
INSERT INTO tbl_Cars VALUES (1, 'Iran Khodro', 'ایران خودرو', 0, 'IKCO', 0, 0);
INSERT INTO tbl_Cars VALUES (2, 'Saipa', 'سایپا', 0, 'SAIPA', 0, 0);
INSERT INTO tbl_Cars VALUES (3, 'Pars Khodro', 'پارس خودرو', 0, 'PARS', 0, 0);
INSERT INTO tbl_Cars VALUES (4, 'Toyota', 'تویوتا', 0, 'TOYOTA', 0, 0);
INSERT INTO tbl_Cars VALUES (5, 'Hyundai', 'هیوندای', 0, 'HYUNDAI', 0, 0);
INSERT INTO tbl_Cars VALUES (6, 'Kia', 'کیا', 0, 'KIA', 0, 0);
INSERT INTO tbl_Cars VALUES (101, 'Peugeot 206', 'پژو ۲۰۶', 1, 'P206', 1, 1400);
INSERT INTO tbl_Cars VALUES (102, 'Peugeot 405', 'پژو ۴۰۵', 1, 'P405', 1, 1800);
INSERT INTO tbl_Cars VALUES (103, 'Peugeot Pars', 'پژو پارس', 1, 'PARS', 1, 1800);
INSERT INTO tbl_Cars VALUES (104, 'Samand', 'سمند', 1, 'SAMAND', 1, 1700);
INSERT INTO tbl_Cars VALUES (105, 'Dena', 'دنا', 1, 'DENA', 1, 1700);
INSERT INTO tbl_Cars VALUES (106, 'Runna', 'رانا', 1, 'RUNNA', 1, 1600);
INSERT INTO tbl_Cars VALUES (201, 'Pride 131', 'پراید ۱۳۱', 2, 'PR131', 1, 1300);
INSERT INTO tbl_Cars VALUES (202, 'Pride 111', 'پراید ۱۱۱', 2, 'PR111', 1, 1300);
INSERT INTO tbl_Cars VALUES (203, 'Tiba', 'تیبا', 2, 'TIBA', 1, 1500);
INSERT INTO tbl_Cars VALUES (204, 'Saina', 'ساینا', 2, 'SAINA', 1, 1500);
INSERT INTO tbl_Cars VALUES (205, 'Quick', 'کوییک', 2, 'QUICK', 1, 1500);
INSERT INTO tbl_Cars VALUES (301, 'Tondar 90', 'تندر ۹۰', 3, 'L90', 1, 1600);
INSERT INTO tbl_Cars VALUES (302, 'Sandero', 'ساندرو', 3, 'SANDERO', 1, 1600);
INSERT INTO tbl_Cars VALUES (401, 'Corolla', 'کرولا', 4, 'COROLLA', 1, 1800);
INSERT INTO tbl_Cars VALUES (402, 'Camry', 'کمری', 4, 'CAMRY', 1, 2500);
INSERT INTO tbl_Cars VALUES (403, 'Prado', 'پرادو', 4, 'PRADO', 2, 2700);
INSERT INTO tbl_Cars VALUES (501, 'Elantra', 'النترا', 5, 'ELANTRA', 1, 2000);
INSERT INTO tbl_Cars VALUES (502, 'Sonata', 'سوناتا', 5, 'SONATA', 1, 2400);
INSERT INTO tbl_Cars VALUES (503, 'Tucson', 'توسان', 5, 'TUCSON', 2, 2000);
INSERT INTO tbl_Cars VALUES (601, 'Cerato', 'سراتو', 6, 'CERATO', 1, 2000);
INSERT INTO tbl_Cars VALUES (602, 'Sportage', 'اسپورتیج', 6, 'SPORTAGE', 2, 2400);
INSERT INTO tbl_Cars VALUES (603, 'Rio', 'ریو', 6, 'RIO', 1, 1500);

-- Expert kinds (workman categories). The ids are the category ids that the home screen's
-- buttons send (mechanic 1, electric 2, suspension 3, engine tune 4, body 5, car wash 9, oil 10)
-- and that Expert_json lists.
CREATE TABLE tbl_Expert (id INTEGER PRIMARY KEY, txt TEXT);
INSERT INTO tbl_Expert VALUES (1, 'مکانیک');
INSERT INTO tbl_Expert VALUES (2, 'برقکاری');
INSERT INTO tbl_Expert VALUES (3, 'جلوبندی');
INSERT INTO tbl_Expert VALUES (4, 'تنظیم موتور');
INSERT INTO tbl_Expert VALUES (5, 'صافکاری');
INSERT INTO tbl_Expert VALUES (6, 'نقاشی');
INSERT INTO tbl_Expert VALUES (7, 'لاستیک و پنچرگیری');
INSERT INTO tbl_Expert VALUES (8, 'باتری‌سازی');
INSERT INTO tbl_Expert VALUES (9, 'کارواش');
INSERT INTO tbl_Expert VALUES (10, 'تعویض روغن');

-- Filled by the list-all sync (DataSyncer), which deletes and refills them.
CREATE TABLE tbl_Traveler (id INTEGER PRIMARY KEY, txt TEXT);
CREATE TABLE tbl_Dealers (id INTEGER PRIMARY KEY, txt TEXT);

-- Cache of the car price list (CarPriceSaveTask writes type_ 1 rows: v1 factory price,
-- v2 market price, v3 brand group id, v4 brand, v5 car name; CarPrices searches v4/v5).
CREATE TABLE contacts (v1 TEXT, v2 TEXT, v3 TEXT, v4 TEXT, v5 TEXT, type_ INTEGER);

-- Troubleshooting. prob_action: the signs a driver can tick; titleProblems: the faults, each
-- with the expert kind (cat = tbl_Expert id) that repairs it and what to do; prob_actionTitle:
-- which faults a sign points to. A sign whose faults share one cat opens that category; a sign
-- spread over several cats shows its answer.
CREATE TABLE prob_action (id INTEGER PRIMARY KEY, txt TEXT);
INSERT INTO prob_action VALUES (1, 'خودرو روشن نمی‌شود');
INSERT INTO prob_action VALUES (2, 'از جلوبندی در دست‌انداز صدا می‌آید');
INSERT INTO prob_action VALUES (3, 'چراغ‌های جلو روشن نمی‌شوند');
INSERT INTO prob_action VALUES (4, 'از اگزوز دود سیاه بیرون می‌آید');
INSERT INTO prob_action VALUES (5, 'فرمان به یک سمت می‌کشد');
INSERT INTO prob_action VALUES (6, 'مصرف سوخت بالا رفته است');
INSERT INTO prob_action VALUES (7, 'چراغ روغن روی آمپر روشن می‌شود');
INSERT INTO prob_action VALUES (8, 'بدنه فرورفتگی یا خط و خش دارد');

CREATE TABLE titleProblems (id INTEGER PRIMARY KEY, txt TEXT, cat INTEGER, answer TEXT);
INSERT INTO titleProblems VALUES (1, 'باتری ضعیف یا خالی', 2, 'باتری را شارژ یا تعویض کنید و سر باتری را تمیز و محکم کنید.');
INSERT INTO titleProblems VALUES (2, 'خرابی استارت', 2, 'استارت و اتصالات آن را برقکار بررسی کند.');
INSERT INTO titleProblems VALUES (3, 'خرابی پمپ بنزین', 1, 'فشار پمپ بنزین و فیوز و رله آن بررسی شود.');
INSERT INTO titleProblems VALUES (4, 'خرابی کمک‌فنر', 3, 'کمک‌فنرها را جلوبندی‌ساز بررسی و در صورت نشتی تعویض کند.');
INSERT INTO titleProblems VALUES (5, 'لقی سیبک یا طبق', 3, 'سیبک‌ها و بوش طبق بررسی و قطعه لق تعویض شود.');
INSERT INTO titleProblems VALUES (6, 'سوختن لامپ یا فیوز چراغ', 2, 'لامپ و فیوز چراغ جلو را بررسی و تعویض کنید.');
INSERT INTO titleProblems VALUES (7, 'غنی بودن مخلوط سوخت', 4, 'موتور با دستگاه تنظیم و انژکتورها شستشو شوند.');
INSERT INTO titleProblems VALUES (8, 'کثیف بودن فیلتر هوا', 4, 'فیلتر هوا را تمیز یا تعویض کنید.');
INSERT INTO titleProblems VALUES (9, 'تنظیم نبودن زاویه چرخ‌ها', 3, 'زاویه چرخ‌ها (میزان فرمان) تنظیم شود.');
INSERT INTO titleProblems VALUES (10, 'کمبود یا کهنگی روغن موتور', 10, 'سطح روغن را بررسی و روغن و فیلتر را تعویض کنید.');
INSERT INTO titleProblems VALUES (11, 'نشتی روغن موتور', 1, 'واشرها و کاسه‌نمدهای موتور را مکانیک بررسی کند.');
INSERT INTO titleProblems VALUES (12, 'آسیب بدنه', 5, 'فرورفتگی را صافکار صاف و در صورت نیاز رنگ کند.');

CREATE TABLE prob_actionTitle (id INTEGER PRIMARY KEY, action_id INTEGER, title_id INTEGER);
INSERT INTO prob_actionTitle VALUES (1, 1, 1);
INSERT INTO prob_actionTitle VALUES (2, 1, 2);
INSERT INTO prob_actionTitle VALUES (3, 1, 3);
INSERT INTO prob_actionTitle VALUES (4, 2, 4);
INSERT INTO prob_actionTitle VALUES (5, 2, 5);
INSERT INTO prob_actionTitle VALUES (6, 3, 6);
INSERT INTO prob_actionTitle VALUES (7, 4, 7);
INSERT INTO prob_actionTitle VALUES (8, 4, 8);
INSERT INTO prob_actionTitle VALUES (9, 5, 9);
INSERT INTO prob_actionTitle VALUES (10, 5, 5);
INSERT INTO prob_actionTitle VALUES (11, 6, 7);
INSERT INTO prob_actionTitle VALUES (12, 6, 8);
INSERT INTO prob_actionTitle VALUES (13, 7, 10);
INSERT INTO prob_actionTitle VALUES (14, 7, 11);
INSERT INTO prob_actionTitle VALUES (15, 8, 12);
