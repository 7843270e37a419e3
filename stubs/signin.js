// Stand-in server module (stubs/). Sign-in: a 4-digit code per phone (printed to the log), then the phone's user, made on first use.
const { db, rest } = require('./core');

rest['POST /api/sendVerifyCode'] = ({ phone }) => {
  if (!phone) return { returnCode: 400, message: 'No phone number' };
  const code = String(1000 + Math.floor(Math.random() * 9000));
  db.phones[phone] = Object.assign(db.phones[phone] || {}, { code });
  console.log(`verification code for ${phone}: ${code}`);
  return { returnCode: 200 };
};

rest['POST /api/verifyCode'] = ({ phone, code }) => {
  const entry = db.phones[phone];
  if (!entry || entry.code !== String(code)) return { returnCode: 401, message: 'Wrong verification code' };
  delete entry.code;
  if (!entry.userId) {
    const userId = entry.userId = 'u' + phone.replace(/\D/g, '');
    const place = (address, zipCode, lat, lng) => ({ address, zipCode, city: 'Singapore', geo: [lat, lng] });
    const card = (n, mask) => ({ id: `${userId}-${n}`, localToken: `tok-${userId}-${n}`, cardMask: mask, expiredDate: '12/2030' });
    db.users[userId] = {
      userId, firstName: 'Passenger ' + phone.slice(-4), email: `${userId}@example.com`, requireCreditCard: true,
      home: place('68 Orchard Road', '238839', 1.3007, 103.8451), frequent: place('1 Raffles Place', '048616', 1.2844, 103.8514),
      credits: [card(1, 'XXXX-4242'), card(2, 'XXXX-1881')], defaultCard: `${userId}-1`,
    };
  }
  return { returnCode: 200, user: db.users[entry.userId] };
};

rest['GET /terms'] = () => 'Terms of use: ride kindly and pay the fare.';
rest['GET /privacy'] = () => 'Privacy: your phone and places are kept to serve your rides.';
