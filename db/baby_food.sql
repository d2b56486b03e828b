-- Builds src/main/assets/baby_food.db, the app's read-only food database.
-- Rebuild with:
--   rm -f src/main/assets/baby_food.db && sqlite3 src/main/assets/baby_food.db < db/baby_food.sql

BEGIN TRANSACTION;

-- Category tree. pid 0 = top level. note = number of entries shown on the
-- category's card (its foods, or its sub-categories for a parent).
-- icon = asset path under src/main/assets.
CREATE TABLE cookbook_category (
    cid  INTEGER PRIMARY KEY,
    pid  INTEGER,
    name TEXT,
    note INTEGER,
    icon TEXT
);

INSERT INTO cookbook_category (cid, pid, name, note, icon) VALUES
    (1, 0, 'Purees',           2, 'images/cat_purees.png'),
    (2, 0, 'Porridges',        2, 'images/cat_porridges.png'),
    (3, 0, 'Finger foods',     2, 'images/cat_finger_foods.png'),
    (4, 0, 'Soups',            2, 'images/cat_soups.png'),
    (5, 1, 'Fruit purees',     3, 'images/cat_fruit_purees.png'),
    (6, 1, 'Vegetable purees', 2, 'images/cat_vegetable_purees.png');

-- Foods. fids are deliberately not in alphabetical order of name.
-- picture = asset path under src/main/assets.
CREATE TABLE food_Table (
    fid         INTEGER PRIMARY KEY,
    name        TEXT,
    picture     TEXT,
    ingredients TEXT,
    practice    TEXT,
    prompt      TEXT
);

INSERT INTO food_Table (fid, name, picture, ingredients, practice, prompt) VALUES
    (1, 'Pear puree', 'images/pear.png',
        '1 ripe pear',
        'Peel, core and dice the pear, then steam it for 5 minutes until soft. Blend until smooth.',
        'Choose a soft, ripe pear for a sweeter puree.'),
    (2, 'Banana mash', 'images/banana.png',
        '1 ripe banana',
        'Peel the banana and mash it with a fork until smooth.',
        'Serve right away, as banana turns brown quickly.'),
    (3, 'Carrot puree', 'images/carrot.png',
        '2 carrots, water',
        'Peel and slice the carrots, then boil them for 15 minutes until tender. Blend with a little cooking water.',
        'Add more water for a thinner first puree.'),
    (4, 'Rice porridge', 'images/rice_porridge.png',
        '2 tbsp rice, 1 cup water',
        'Rinse the rice and simmer it in the water for 30 minutes, stirring often, until thick and soft.',
        'Blend it smooth for babies just starting solids.'),
    (5, 'Apple puree', 'images/apple.png',
        '1 sweet apple, 2 tbsp water',
        'Peel, core and dice the apple, then simmer it with the water for 8 minutes. Blend until smooth.',
        'Cool to lukewarm before serving.'),
    (6, 'Tomato egg soup', 'images/tomato_egg_soup.png',
        '1 tomato, 1 egg yolk, 1 cup water',
        'Peel and chop the tomato and simmer it in the water for 5 minutes. Stir in the beaten yolk and cook for 1 more minute.',
        'Offer egg yolk first and watch for any allergy.'),
    (7, 'Mashed pumpkin', 'images/pumpkin.png',
        '150 g pumpkin',
        'Peel, seed and cube the pumpkin, then steam it for 12 minutes. Mash until smooth.',
        'Freeze extra portions in an ice cube tray.'),
    (8, 'Steamed broccoli', 'images/broccoli.png',
        'A few broccoli florets',
        'Cut the broccoli into small florets with stems and steam them for 6 minutes until soft.',
        'Leave a stem on each floret as an easy handle.'),
    (9, 'Oat porridge', 'images/oat_porridge.png',
        '3 tbsp rolled oats, 1/2 cup water',
        'Simmer the oats in the water for 5 minutes, stirring, until creamy.',
        'Stir in a little fruit puree for flavour.'),
    (10, 'Lentil soup', 'images/lentil_soup.png',
        '2 tbsp red lentils, 1 small carrot, 1 cup water',
        'Rinse the lentils and simmer them with the diced carrot for 20 minutes until very soft. Blend or mash.',
        'Red lentils cook fastest and need no soaking.'),
    (11, 'Diced sweet potato', 'images/sweet_potato.png',
        '1 small sweet potato',
        'Peel the sweet potato and cut it into finger-sized pieces. Steam for 10 minutes until soft but not mushy.',
        'Check each piece squashes easily between your fingers.');

-- Which foods belong to which category (leaf categories only).
CREATE TABLE cookbook_relationship (
    cid INTEGER,
    fid INTEGER
);

INSERT INTO cookbook_relationship (cid, fid) VALUES
    (2, 4),  (2, 9),
    (3, 8),  (3, 11),
    (4, 6),  (4, 10),
    (5, 1),  (5, 2),  (5, 5),
    (6, 3),  (6, 7);

COMMIT;
