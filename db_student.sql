-- 学生信息管理系统的数据库：mysql -u root < db_student.sql（可重复执行）
CREATE DATABASE IF NOT EXISTS db_student DEFAULT CHARACTER SET utf8mb4;

CREATE USER IF NOT EXISTS 'student'@'localhost' IDENTIFIED BY 'student';
GRANT ALL PRIVILEGES ON db_student.* TO 'student'@'localhost';

USE db_student;

CREATE TABLE IF NOT EXISTS t_stuInfo (
    id INT AUTO_INCREMENT PRIMARY KEY,
    stuName VARCHAR(50),
    stuId VARCHAR(50),
    classId VARCHAR(50),
    sex VARCHAR(10)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS t_stuScore (
    id INT AUTO_INCREMENT PRIMARY KEY,
    stuNameId INT NOT NULL,
    mathScore VARCHAR(20),
    englishScore VARCHAR(20),
    javaScore VARCHAR(20),
    arithmeticScore VARCHAR(20),
    chineseScore VARCHAR(20),
    FOREIGN KEY (stuNameId) REFERENCES t_stuInfo (id) ON DELETE CASCADE
) DEFAULT CHARSET = utf8mb4;
