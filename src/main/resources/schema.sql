CREATE TABLE IF NOT EXISTS bank (
    id INT AUTO_INCREMENT PRIMARY KEY,
    bank_name VARCHAR(100),
    bank_code VARCHAR(50)
);
CREATE TABLE IF NOT EXISTS dk_jg (
    id INT AUTO_INCREMENT PRIMARY KEY,
    dk_jg VARCHAR(100)
);
CREATE TABLE IF NOT EXISTS dk (
    id INT AUTO_INCREMENT PRIMARY KEY,
    dk_money VARCHAR(50),
    sp_money VARCHAR(50),
    dk_user_id VARCHAR(20),
    dk_state VARCHAR(10),
    dk_message VARCHAR(500),
    dk_phone VARCHAR(20),
    dk_jg_id VARCHAR(20),
    create_time DATETIME
);
CREATE TABLE IF NOT EXISTS echo (
    id INT AUTO_INCREMENT PRIMARY KEY,
    title VARCHAR(100),
    edesc VARCHAR(500),
    is_open VARCHAR(10),
    return_time VARCHAR(10),
    return_of_rate VARCHAR(10)
);
CREATE TABLE IF NOT EXISTS order_echo (
    id INT AUTO_INCREMENT PRIMARY KEY,
    eid VARCHAR(20),
    user_id VARCHAR(20),
    money VARCHAR(50),
    return_of_rate VARCHAR(10),
    buy_time BIGINT,
    end_time BIGINT,
    state VARCHAR(10)
);
CREATE TABLE IF NOT EXISTS pay_chnnel (
    id INT AUTO_INCREMENT PRIMARY KEY,
    channel_name VARCHAR(100),
    channel_type VARCHAR(20),
    channel_desc VARCHAR(500),
    channel_method VARCHAR(100),
    is_show VARCHAR(10),
    sort VARCHAR(10)
);
CREATE TABLE IF NOT EXISTS site_admin (
    id INT AUTO_INCREMENT PRIMARY KEY,
    admin_name VARCHAR(50),
    admin_phone VARCHAR(20),
    admin_pwd VARCHAR(100),
    is_lock INT NOT NULL DEFAULT 0,
    add_time DATETIME DEFAULT CURRENT_TIMESTAMP
);
CREATE TABLE IF NOT EXISTS user (
    id INT AUTO_INCREMENT PRIMARY KEY,
    phone VARCHAR(20) UNIQUE,
    user_pwd VARCHAR(100),
    real_name VARCHAR(50)
);
CREATE TABLE IF NOT EXISTS user_assets (
    id INT AUTO_INCREMENT PRIMARY KEY,
    user_id INT,
    accect_type VARCHAR(20),
    available_balance DECIMAL(20,2) NOT NULL DEFAULT 0,
    amount_to_be_covered DECIMAL(20,2) NOT NULL DEFAULT 0,
    handling_charge DECIMAL(20,2) NOT NULL DEFAULT 0,
    cumulative_profit_and_loss DECIMAL(20,2) NOT NULL DEFAULT 0,
    profit_and_loss DECIMAL(20,2) NOT NULL DEFAULT 0,
    totle_assets DECIMAL(20,2) NOT NULL DEFAULT 0,
    usdt_ratio DECIMAL(20,4),
    freeze_money DECIMAL(20,2) NOT NULL DEFAULT 0
);
CREATE TABLE IF NOT EXISTS user_pendingorder (
    id INT AUTO_INCREMENT PRIMARY KEY,
    user_id INT,
    stock_code VARCHAR(50),
    buy_num INT,
    buy_type INT,
    lever INT,
    target_price DECIMAL(20,4),
    status INT NOT NULL DEFAULT 0,
    add_time DATETIME DEFAULT CURRENT_TIMESTAMP
);
CREATE TABLE IF NOT EXISTS user_position (
    id INT AUTO_INCREMENT PRIMARY KEY,
    stock_code VARCHAR(50),
    sell_order_id VARCHAR(50),
    order_direction VARCHAR(20),
    order_num INT,
    buy_order_price DECIMAL(20,4),
    profit_and_lose DECIMAL(20,4),
    all_profit_and_lose DECIMAL(20,4)
);
CREATE TABLE IF NOT EXISTS stock (
    id INT AUTO_INCREMENT PRIMARY KEY,
    stock_name VARCHAR(200),
    stock_code VARCHAR(50),
    stock_spell VARCHAR(50),
    stock_type VARCHAR(10),
    stock_gid VARCHAR(20),
    is_lock INT,
    is_show INT,
    data_base INT,
    add_time DATETIME
);
