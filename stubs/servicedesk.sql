-- Stand-in for the help desk platform's database: the tables the mobile screens read and write,
-- with only the columns they need, and seed data. Run once per start of the app. Times are epoch
-- milliseconds, counted from the moment the script runs.
DROP ALL OBJECTS;

SET @NOW = CAST(EXTRACT(EPOCH FROM CURRENT_TIMESTAMP) * 1000 AS BIGINT);
SET @TODAY = CAST(EXTRACT(EPOCH FROM CAST(CURRENT_DATE AS TIMESTAMP WITH TIME ZONE)) * 1000 AS BIGINT);
SET @ONE_DAY = 86400000;
SET @ONE_HOUR = 3600000;

CREATE TABLE StatusDefinition (
    STATUSID BIGINT PRIMARY KEY,
    STATUSNAME VARCHAR(100) NOT NULL,
    ISPENDING BOOLEAN NOT NULL
);

CREATE TABLE PriorityDefinition (
    PRIORITYID BIGINT PRIMARY KEY,
    PRIORITYNAME VARCHAR(100) NOT NULL,
    PRIORITYCOLOR VARCHAR(20) NOT NULL
);

CREATE TABLE DepartmentDefinition (
    DEPTID BIGINT PRIMARY KEY,
    DEPTNAME VARCHAR(100) NOT NULL
);

CREATE TABLE AaaUser (
    USER_ID BIGINT PRIMARY KEY,
    FIRST_NAME VARCHAR(100) NOT NULL,
    LOGIN_NAME VARCHAR(100) UNIQUE,
    USERTYPE VARCHAR(20) NOT NULL,
    DEPTID BIGINT REFERENCES DepartmentDefinition (DEPTID)
);

CREATE TABLE AaaContactInfo (
    USER_ID BIGINT PRIMARY KEY REFERENCES AaaUser (USER_ID),
    EMAILID VARCHAR(100)
);

CREATE TABLE WorkOrder (
    WORKORDERID BIGINT PRIMARY KEY,
    TITLE VARCHAR(250) NOT NULL,
    DESCRIPTION VARCHAR(4000) DEFAULT '' NOT NULL,
    REQUESTERID BIGINT NOT NULL REFERENCES AaaUser (USER_ID),
    PRIORITYID BIGINT REFERENCES PriorityDefinition (PRIORITYID),
    DUEBYTIME BIGINT
);

CREATE TABLE WorkOrderStates (
    WORKORDERID BIGINT PRIMARY KEY REFERENCES WorkOrder (WORKORDERID) ON DELETE CASCADE,
    OWNERID BIGINT REFERENCES AaaUser (USER_ID),
    STATUSID BIGINT NOT NULL REFERENCES StatusDefinition (STATUSID),
    ISOVERDUE BOOLEAN DEFAULT FALSE NOT NULL,
    IS_FR_OVERDUE BOOLEAN DEFAULT FALSE NOT NULL,
    CLOSECOMMENTS VARCHAR(4000),
    CLOSEACCEPTED BOOLEAN
);

CREATE TABLE WorkOrderResolution (
    WORKORDERID BIGINT PRIMARY KEY REFERENCES WorkOrder (WORKORDERID) ON DELETE CASCADE,
    RESOLUTION VARCHAR(4000) NOT NULL,
    RESOLVERID BIGINT REFERENCES AaaUser (USER_ID)
);

CREATE TABLE RequestCharges (
    REQUESTCHARGEID BIGINT AUTO_INCREMENT PRIMARY KEY,
    WORKORDERID BIGINT NOT NULL REFERENCES WorkOrder (WORKORDERID) ON DELETE CASCADE,
    TECHNICIANID BIGINT NOT NULL REFERENCES AaaUser (USER_ID),
    EXECUTEDTIME BIGINT NOT NULL,
    MM2COMPLETEREQUEST BIGINT NOT NULL,
    AMOUNT DOUBLE PRECISION NOT NULL
);

CREATE TABLE RequestCraftPersonCharges (
    REQUESTCPCHARGEID BIGINT AUTO_INCREMENT PRIMARY KEY,
    WORKORDERID BIGINT NOT NULL REFERENCES WorkOrder (WORKORDERID) ON DELETE CASCADE,
    CRAFTPERSONID BIGINT NOT NULL REFERENCES AaaUser (USER_ID),
    TECHNICIANID BIGINT NOT NULL REFERENCES AaaUser (USER_ID),
    EXECUTEDTIME BIGINT NOT NULL,
    MM2COMPLETEREQUEST BIGINT NOT NULL,
    AMOUNT DOUBLE PRECISION NOT NULL,
    DESCRIPTION VARCHAR(4000)
);

INSERT INTO StatusDefinition VALUES
    (1, 'Open', TRUE), (2, 'On Hold', TRUE), (3, 'Resolved', FALSE), (4, 'Closed', FALSE);

INSERT INTO PriorityDefinition VALUES
    (1, 'Low', '#339933'), (2, 'Medium', '#ff9900'), (3, 'High', '#ff0000');

INSERT INTO DepartmentDefinition VALUES
    (1, 'Finance'), (2, 'Sales'), (3, 'Human Resources'), (4, 'IT');

-- Users who sign in (login names as in stubs/tomcat-users.xml), then those who don't.
INSERT INTO AaaUser VALUES
    (1, 'Alex Turner', 'tech1', 'Technician', NULL),
    (2, 'Brenda Cole', 'tech2', 'Technician', NULL),
    (3, 'Carl Mason', 'craft1', 'Craftperson', NULL),
    (4, 'Gary Stone', 'guest', 'Technician', NULL),
    (5, 'Rita Moore', 'req1', 'Requester', 1),
    (6, 'Cody Carpenter', NULL, 'Craftperson', NULL),
    (7, 'Pete O''Plumb', NULL, 'Craftperson', NULL),
    (8, 'Eli Sparks', NULL, 'Craftperson', NULL),
    (9, 'Paula Painter', NULL, 'Craftperson', NULL),
    (10, 'Gina Glass', NULL, 'Craftperson', NULL),
    (11, 'Hank Hammer', NULL, 'Craftperson', NULL),
    (12, 'Ron Hale', NULL, 'Requester', 2),
    (13, 'Rachel Lin', NULL, 'Requester', 3),
    (14, 'Ravi Kumar', NULL, 'Requester', 1),
    (15, 'Rosa Diaz', NULL, 'Requester', 2),
    (16, 'Ryan Shaw', NULL, 'Requester', 4),
    (17, 'Ruth Quinn', NULL, 'Requester', 3);

INSERT INTO AaaContactInfo VALUES
    (5, 'rita@example.com'), (12, 'ron@example.com'), (13, 'rachel@example.com'),
    (14, 'ravi@example.com'), (15, 'rosa@example.com'), (16, 'ryan@example.com'),
    (17, 'ruth@example.com');

INSERT INTO WorkOrder (WORKORDERID, TITLE, DESCRIPTION, REQUESTERID, PRIORITYID, DUEBYTIME) VALUES
    (1, 'Remove old signage', 'The old signs by the east entrance still show the former floor plan.', 17, 1, @NOW + 4 * @ONE_DAY),
    (2, 'Check fire extinguishers', 'Yearly check of the extinguishers on all floors.', 16, 2, @NOW + 6 * @ONE_DAY),
    (3, 'Repaint parking lines', 'The lines in the visitor parking have faded.', 15, 1, @NOW + 5 * @ONE_DAY),
    (4, 'Fix squeaky door', 'The door to meeting room 2 squeaks loudly.', 14, 1, @NOW + 2 * @ONE_DAY),
    (5, 'Replace ceiling tile', 'A stained ceiling tile above desk 14.', 13, 2, @NOW + 3 * @ONE_DAY),
    (6, 'Leaking tap in kitchen', 'The cold tap in the second floor kitchen drips.', 12, 2, @NOW - @ONE_DAY),
    (7, 'Elevator maintenance', 'Quarterly maintenance of both elevators.', 5, 2, @NOW + 10 * @ONE_DAY),
    (8, 'Replace light bulbs', 'Three bulbs are out in the corridor by the lifts.', 13, 1, @NOW + 3 * @ONE_DAY),
    (9, 'Clean carpets', 'Deep clean of the carpets in the open office.', 17, 1, @NOW - 3 * @ONE_DAY),
    (10, 'Heating & A/C noisy', 'The air conditioning unit in the server room rattles.', 12, 3, @TODAY + @ONE_DAY - 1000),
    (11, 'Broken window in the lobby', 'A pane of the large window in the lobby is cracked from corner to corner after last night''s storm. The area below has been taped off, but the glass should be replaced before the weekend because the forecast says more wind and rain are coming.', 5, 3, @NOW - 2 * @ONE_DAY),
    (12, 'Install new whiteboard', 'Mount the new whiteboard in the training room.', 14, 1, @NOW + 7 * @ONE_DAY);

INSERT INTO WorkOrderStates (WORKORDERID, OWNERID, STATUSID, ISOVERDUE, IS_FR_OVERDUE) VALUES
    (1, NULL, 1, FALSE, FALSE),
    (2, 2, 1, FALSE, FALSE),
    (3, 2, 1, FALSE, FALSE),
    (4, 2, 1, FALSE, FALSE),
    (5, NULL, 1, FALSE, FALSE),
    (6, 1, 3, FALSE, FALSE),
    (7, 2, 2, FALSE, FALSE),
    (8, 1, 2, FALSE, TRUE),
    (9, NULL, 4, FALSE, FALSE),
    (10, 1, 1, FALSE, FALSE),
    (11, 1, 1, TRUE, TRUE),
    (12, NULL, 1, FALSE, FALSE);

INSERT INTO WorkOrderResolution VALUES
    (6, 'Replaced the washer in the cold tap.', 1),
    (9, 'Cleaned the carpets in the open office.', 2);

INSERT INTO RequestCharges (WORKORDERID, TECHNICIANID, EXECUTEDTIME, MM2COMPLETEREQUEST, AMOUNT) VALUES
    (6, 1, @NOW - 20 * @ONE_HOUR, 45 * 60000, 30.0),
    (7, 2, @NOW - 6 * @ONE_HOUR, 90 * 60000, 120.0),
    (7, 2, @NOW - 5 * @ONE_HOUR, 30 * 60000, 40.0),
    (7, 1, @NOW - 4 * @ONE_HOUR, 60 * 60000, 80.0),
    (7, 2, @NOW - 3 * @ONE_HOUR, 15 * 60000, 20.0),
    (7, 1, @NOW - 2 * @ONE_HOUR, 120 * 60000, 160.0),
    (7, 2, @NOW - 1 * @ONE_HOUR, 45 * 60000, 60.0);

INSERT INTO RequestCraftPersonCharges
    (WORKORDERID, CRAFTPERSONID, TECHNICIANID, EXECUTEDTIME, MM2COMPLETEREQUEST, AMOUNT, DESCRIPTION) VALUES
    (7, 6, 2, @NOW - 6 * @ONE_HOUR, 120 * 60000, 90.0, 'Checked the doors'),
    (7, 7, 2, @NOW - 5 * @ONE_HOUR, 30 * 60000, 25.0, 'Drained the pit'),
    (7, 8, 2, @NOW - 4 * @ONE_HOUR, 90 * 60000, 70.0, 'Tested the lights'),
    (7, 3, 2, @NOW - 3 * @ONE_HOUR, 60 * 60000, 50.0, 'Oiled the rails'),
    (7, 9, 2, @NOW - 2 * @ONE_HOUR, 45 * 60000, 35.0, 'Touched up the panels'),
    (7, 10, 2, @NOW - 1 * @ONE_HOUR, 15 * 60000, 15.0, 'Cleaned the mirrors'),
    (6, 7, 1, @NOW - 21 * @ONE_HOUR, 30 * 60000, 20.0, 'Replaced the washer');
